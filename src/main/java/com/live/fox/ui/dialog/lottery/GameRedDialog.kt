/*
 * Runs a red-packet grab round inside a live room as a bottom dialog. newInstance packs the game
 * and ids into the arguments. initData decodes them, seeds GameRedVM, wires observers on its
 * LiveData and then either starts the round or asks for a room. The countdown, seat data, round
 * state and IM pushes received through MessageCenter feed back into the view model: the countdown
 * moves roundState to 2, and the animation and countdown callbacks call settleRound or
 * startGameRed. Dismissal stops every animation and delayed runnable, closes the room, posts a
 * ReconnectIMEvent with an empty room id and unregisters the message listener.
 */
package com.live.fox.ui.dialog.lottery

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import base.BaseBindingDialog
import cn.dalsano.fox.vm.HeartVM
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.LiveRoomFragment
import com.live.fox.data.entity.GameRedStartRoomInfo
import com.live.fox.data.entity.GameRedUser
import com.live.fox.data.entity.LotteryBetEntity
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.event.ReconnectIMEvent
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.databinding.DialogGameRedBinding
import com.live.fox.tools.Ext
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.LogUtils
import com.live.fox.utils.SearchCacheStore
import com.live.fox.utils.TimeFormatUtils
import com.live.fox.vm.GameRedVM
import com.live.fox.widget.AutoHideLottieAnimationView
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.drawable
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.util.CountDownWorker
import app.livechat.AppIMHelper
import app.user.MessageCenter
import app.user.UserManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.lxj.xpopup.XPopup

/**
 * Receives IM pushes as a MessageCenter.MessageListener. It is registered in initView and removed
 * only in onDismiss.
 */
class GameRedDialog : BaseBindingDialog<DialogGameRedBinding>(R.layout.dialog_game_red),
    MessageCenter.MessageListener {

    companion object {
        /**
         * Chips, liveId and anchorId go into one LotteryBetEntity JSON under the key
         * "GameDiceDialogFragment", which betEntity reads back, so the two keys must stay equal.
         * The selection callback is kept in a field, not in the Bundle, and the instance is added
         * to LiveRoomFragment.dialogFragments before it is shown.
         */
        @JvmStatic
        fun newInstance(
            chips: LiveGame?,
            anchorId: Long,
            liveId: Long,
            lastGame: LotteryPowerNewItem?,
            clickNewGame: (LiveGame) -> Unit
        ): GameRedDialog = GameRedDialog().apply {
            arguments = Bundle().apply {
                putString("GameDiceDialogFragment", LotteryBetEntity().apply {
                    this.chips = chips
                    this.liveId = liveId
                    this.anchorId = anchorId
                }.toJson())
                putString("lottery", lastGame?.toJson())
            }
            this.onGameSelected = clickNewGame
            LiveRoomFragment.dialogFragments.add(this)
        }
    }

    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Sets up both Lottie views. The wait animation starts at once. The bet animation is only
     * loaded here and is played later by showRedBetAnimation. Its listener then swaps the button
     * to the betInfo hbMoneyStr at 20sp and hides the overlay, the hint and the floating amount.
     */
    private fun initAnimations() {
        binding.animationRedBet.apply {
            setImageAssetsFolder("gameRedOpen/images")
            setAnimation("gameRedOpen/data.json")
            setAnimationListener {
                binding.view.visibility = View.GONE
                binding.tvRedBet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                val betInfo = viewModel.betInfoData.value
                binding.tvRedBet.text = betInfo?.hbMoneyStr
                binding.tvRedBetAnimation.visibility = View.GONE
                binding.tvRedBetHint.visibility = View.GONE
            }
        }
        binding.animationRedWait.apply {
            setImageAssetsFolder("redWait/images")
            setAnimation("redWait/data.json")
            playAnimation()
        }
    }

    private val viewModel: GameRedVM by lazy { getVM(GameRedVM::class.java) }
    /**
     * Parsed lazily from the "GameDiceDialogFragment" argument with a "yyyy-MM-dd HH:mm:ss" date
     * format. It is null when that argument is absent.
     */
    private val betEntity: LotteryBetEntity? by lazy {
        requireArguments().getString("GameDiceDialogFragment")?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<LotteryBetEntity>(it, object : TypeToken<LotteryBetEntity>() {}.type)
        }
    }

    private var game: LiveGame? = null

    private var countDownWorker: CountDownWorker? = null

    private var onGameSelected: ((LiveGame) -> Unit)? = null

    /**
     * Also assigns game as a side effect, so it must run before anything reads game. initData
     * calls it first and dismisses the dialog if the arguments, the entity or its chips are
     * missing.
     */
    private fun checkArgumentsMissing(): Boolean {
        game = betEntity?.chips
        return arguments == null || betEntity == null || game == null
    }

    private var listener: DialogDismissListener? = null

    private var isFirstLoad = true
    /**
     * Keeps the high-money animation listener from calling startGameRed more than once per round.
     * It is cleared each time roundState becomes 2.
     */
    private var betLocked = false
    private var redBetPopup: RedRoomDialog? = null

    /**
     * This and setOnDialogDismissListener assign the same field, so whichever is called last wins.
     * listener is invoked from onDismiss.
     */
    fun setListener(listener: DialogDismissListener?) {
        this.listener = listener
    }

    fun setOnDialogDismissListener(listener: DialogDismissListener) {
        this.listener = listener
    }

    private fun showRedBetAnimation() {
        binding.view.visibility = View.VISIBLE
        binding.animationRedBet.visibility = View.VISIBLE
        binding.animationRedBet.playAnimation()
    }

    /**
     * Acts only when roundState is 2 and the user has a non-empty hbMoney. Otherwise the slot
     * keeps whatever animation it had.
     */
    private fun bindMoneyAnimation(
        user: GameRedUser?,
        animation: AutoHideLottieAnimationView,
        moneyImage: android.widget.ImageView
    ) {

        val roundState = viewModel.roundState.value
        if (roundState == 2 && user?.hbMoney?.isNotEmpty() == true) {
            // A high-money seat plays the redHeight animation. Its listener then decides what
            // follows the round: it settles if any user in userList has hbType 0, and otherwise
            // starts the next round once, guarded by betLocked. The start happens only when the
            // view model's startRoomInfo roomRound, as a string, equals roomRound. With an empty
            // expect the listener does nothing.
            if (user.isHeightMoney) {
                animation.visibility = View.VISIBLE
                animation.setImageAssetsFolder("redHeight/images")
                animation.setAnimation("redHeight/data.json")
                animation.playAnimation()
                moneyImage.setImageResource(R.drawable.game_red_money_height)
                animation.setAnimationListener {
                    val startRoomInfoEnd = viewModel.startRoomInfo
                    LogUtils.log(
                        "============bindTimegameStart:3333333333:::::vm.gameRedStartRoomInfoEnd:roomRound:" + startRoomInfoEnd?.roomRound + ":::=====:::" + startRoomInfoEnd?.roomRoundNext + "::::" + viewModel.roomRound
                    )

                    if (viewModel.expect.isNotEmpty()) {
                        if (viewModel.userList.value?.find { it.hbType == 0 } != null) {
                            viewModel.settleRound(viewModel.startRoomInfo)
                        } else if (startRoomInfoEnd?.roomRound.toString() == viewModel.roomRound) {
                            if (!betLocked) {
                                betLocked = true
                                viewModel.startGameRed()
                            }
                        }
                    }
                }
            }
            // If both flags are set, this branch runs second and replaces the animation assets and
            // the money image loaded above.
            if (user.isLowMoney) {
                animation.visibility = View.VISIBLE
                animation.setImageAssetsFolder("redLow/images")
                animation.setAnimation("redLow/data.json")
                animation.playAnimation()
                moneyImage.setImageResource(R.drawable.game_red_money_low)
            }
        }
    }


    /**
     * Shows the remaining time and closes betting once it reaches the close time. For example,
     * with seconds = 12 and roomRoundCloseTime = 10, remaining is 2 and nothing changes; at
     * seconds = 10, remaining is 0 and state 2 is posted. Checking the current value avoids
     * posting 2 on every later tick, but postValue is asynchronous, so one or two extra posts are
     * possible.
     */
    private fun updateCountDown(seconds: Int) {
        binding.timeDown.text = TimeFormatUtils.formatDuration((seconds * 1000).toLong())

        if (viewModel.expect.isNotEmpty()) {
            val remaining = seconds - viewModel.roomRoundCloseTime
            if (remaining <= 0 && viewModel.roundState.value != 2) {
                viewModel.roundState.postValue(2)
            }
        }
    }


    /**
     * Called only on the first startRoomInfoData emission, and only when
     * SearchCacheStore.isShowEnabled() is true. It passes the current roomMoney to BetHintDialog.
     */
    private fun showBetHintIfNeeded() {
        if (SearchCacheStore.isShowEnabled()) {
            val startRoomInfo = viewModel.startRoomInfoData.value
            val dialog = BetHintDialog.newInstance(startRoomInfo?.roomMoney) {}
            if (!dialog.isAdded) {
                dialog.showNow(
                    childFragmentManager,
                    GameRedUserRoomDialogFragment::class.java.simpleName
                )
            }
        }
    }

    private fun handleOnClick(view: View) {
        when (view) {
            binding.tvRedBet -> {
                // A bet is placed only while roundState is not 2.
                val value = viewModel.roundState.value
                if (value != 2) {
                    viewModel.placeBet()
                }
            }

            binding.iVGoldRefrash -> {
                // Spins the refresh icon two full turns over 2.5 s while the channel is rejoined.
                // The animation is purely visual and does not wait for the join.
                val animator = ObjectAnimator.ofFloat(binding.iVGoldRefrash, "Rotation", 0f, 720f)
                animator.duration = 2500
                animator.start()
                viewModel.joinGameRedChannel()
            }

            binding.tvGoRecharge -> RechargeNewActivity.start(requireActivity())
            binding.userNum -> {
                GameRedUserRoomDialogFragment.newInstance(
                    viewModel.roomId,
                    viewModel.liveId,
                    viewModel.lotteryName
                ).also { dialog ->
                    if (!dialog.isAdded) dialog.showNow(
                        childFragmentManager, GameRedUserRoomDialogFragment::class.java.simpleName
                    )
                }
            }

            binding.ivSelectRoom -> {
                showRoomSelector(initial = false)
            }

            binding.ivHistory -> {
                // The history popup opens only once a room is chosen. Picking an item whose
                // chinese is "hbjl" keeps this dialog open. Any other game goes to onGameSelected
                // and dismisses this dialog so the caller can open the chosen one.
                if (viewModel.roomId.isNotEmpty()) {
                    XPopup.Builder(requireContext()).setCancelable(false)
                        .setCustom(
                            NewSettingPopup(
                                requireActivity(),
                                game?.playMethod ?: "",
                                viewModel.lotteryName,
                                viewModel.roomId,
                                viewModel.startRoomInfoData.value?.expect ?: ""
                            ) {
                                if (it.chinese != "hbjl") {
                                    onGameSelected?.invoke(it)
                                    dismiss()
                                }
                            }).show()
                }
            }
        }
    }

    /**
     * A null result means no room was picked. Only the initial selection, made when no room exists
     * yet, dismisses the dialog; a later cancel keeps the current room. Picking a different room
     * posts a ReconnectIMEvent and restarts the heartbeat for it. The same room skips that step
     * but still restarts the game.
     */
    private fun showRoomSelector(initial: Boolean) {
        redBetPopup = RedRoomDialog.newInstance(
            viewModel.roomId,
            viewModel.lotteryName
        ) {
            if (it == null) {
                if (initial) dismiss()
                return@newInstance
            }

            if (viewModel.roomId != it.id) {
                ReconnectIMEvent().apply {
                    setRoomId(it.id)
                    EventBus.getDefault().post(this)
                }
                HeartVM.stopHeart()
                HeartVM.startUserTimeHeartRedGame(it.id)

            }
            viewModel.roomId = it.id
            viewModel.startGameRed()

        }
        // The instance was just created, so isAdded is normally false here. showNow attaches it at
        // once under its class name.
        if (redBetPopup != null && !redBetPopup!!.isAdded) {
            redBetPopup!!.showNow(
                childFragmentManager,
                RedRoomDialog::class.java.simpleName
            )
        }
    }

    private fun observeRichUsers() {
        viewModel.luckyUserData.observe(this) { user ->
            if (user == null || user.nickName.isNullOrEmpty() || viewModel.roomRound == viewModel.startRoomInfoData.value?.roomRoundTotal.toString()) {
                binding.sponsorHead.visibility = View.GONE
            } else {
                Ext.loadImage(binding.sponsorHead, user.avatar)
                binding.sponsorHead.visibility = View.VISIBLE
            }
        }

        // Binds one seat. INVISIBLE rather than GONE keeps an empty seat's space, so the other
        // seats do not shift. The money image shows only for high or low money, and
        // bindMoneyAnimation adds the animation only when the round is over.
        fun bindRichSlot(
            user: GameRedUser?,
            avatar: com.yichen.androidktx.widget.RoundImageView,
            gold: android.widget.TextView,
            container: android.widget.LinearLayout,
            animation: AutoHideLottieAnimationView,
            moneyImage: android.widget.ImageView
        ) {
            Ext.loadImage(avatar, user?.avatar)
            gold.text = user?.moneyStr
            container.visibility = if (user?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            moneyImage.visibility =
                if (user != null && (user.isHeightMoney || user.isLowMoney)) View.VISIBLE else View.GONE
            bindMoneyAnimation(user, animation, moneyImage)
        }

        // Seats 1 to 5 map to the left column views and seats 6 to 10 to the right column, each
        // with its own gold text, container, animation and money image.
        viewModel.seat1Data.observe(this) { bindRichSlot(it, binding.ivRichLeft1, binding.tvRichGold, binding.llTopRich, binding.animationLeft1, binding.ivMoneyLeft1) }
        viewModel.seat2Data.observe(this) { bindRichSlot(it, binding.ivRichLeft2, binding.tvRichGoldLeft, binding.llLeftRich, binding.animationLeft2, binding.ivMoneyLeft2) }
        viewModel.seat3Data.observe(this) { bindRichSlot(it, binding.ivRichLeft3, binding.tvRichGoldLeft1, binding.llLeftRich1, binding.animationLeft3, binding.ivMoneyLeft3) }
        viewModel.seat4Data.observe(this) { bindRichSlot(it, binding.ivRichLeft4, binding.tvRichGoldLeft2, binding.llLeftRich2, binding.animationLeft4, binding.ivMoneyLeft4) }
        viewModel.seat5Data.observe(this) { bindRichSlot(it, binding.ivRichLeft5, binding.tvRichGoldLeft3, binding.llLeftRich3, binding.animationLeft5, binding.ivMoneyLeft5) }
        viewModel.seat6Data.observe(this) { bindRichSlot(it, binding.ivRightRich1, binding.tvTopRichGoldRight, binding.llTopRichRight, binding.animationRight1, binding.ivMoneyRight1) }
        viewModel.seat7Data.observe(this) { bindRichSlot(it, binding.ivRightRich2, binding.tvRichGoldRight, binding.llRightRich, binding.animationRight2, binding.ivMoneyRight2) }
        viewModel.seat8Data.observe(this) { bindRichSlot(it, binding.ivRightRich3, binding.tvRichGoldRight1, binding.llRightRich1, binding.animationRight3, binding.ivMoneyRight3) }
        viewModel.seat9Data.observe(this) { bindRichSlot(it, binding.ivRightRich4, binding.tvRichGoldRight2, binding.llRightRich2, binding.animationRight4, binding.ivMoneyRight4) }
        viewModel.seat10Data.observe(this) { bindRichSlot(it, binding.ivRightRich5, binding.tvRichGoldRight3, binding.llRightRich3, binding.animationRight5, binding.ivMoneyRight5) }
    }

    /**
     * Posted one second after each betInfo emission to reveal the floating amount and its hint.
     * onDismiss removes it so it cannot touch the views later.
     */
    val betAnimationRunnable = Runnable {
        binding.tvRedBetAnimation.visibility = View.VISIBLE
        binding.tvRedBetHint.visibility = View.VISIBLE
    }

    /**
     * Posted five seconds after roundState becomes 2, and also removed in onDismiss.
     */
    val hideMessageRunnable = Runnable {
        binding.ivMessage.visibility = View.GONE
    }

    override fun onMessageReceived(code: Int, content: String?) {
        when (code) {
            // optDouble returns NaN when goldCoin is absent, and that NaN would be stored on the
            // user and shown. The user's balance and the label are updated together.
            12 -> {
                content?.let { json ->
                    val coin = JSONObject(json).optDouble("goldCoin")
                    UserManager.getInstance().getUser().goldCoin = coin
                    binding.goldCoin.text = coin.toString()
                }
            }

            // Seats the pushed user only if both the round (as a string) and the room id match the
            // current ones. This drops pushes from other rooms or earlier rounds.
            56 -> {
                Gson().fromJson(content, GameRedUser::class.java).let { user ->
                    if (user.roomRound.toString() == viewModel.roomRound && user.roomId == viewModel.roomId) {
                        viewModel.placeUserInSeats(user)
                    }
                }
            }

            // Marks the info as coming from IM before handing it to updateTipText. Only infos for
            // the current room with a non-empty expect are passed on.
            57 -> {
                val info = Gson().fromJson(content, GameRedStartRoomInfo::class.java)
                val startRoomInfo = viewModel.startRoomInfoData.value
                val text =
                    "=============3333333+status" + info?.status + "+::::roomRound" + info?.roomRound + ":::::" + info?.roomRoundNext + "::::roomRoundCloseTime::" + info?.roomRoundCloseTime + ":::" + startRoomInfo?.roomNo
                LogUtils.log(text)
                info.isFromIm = true
                if (info.roomId == viewModel.roomId && !info.expect.isNullOrEmpty()) {
                    viewModel.updateTipText(info, viewModel.luckyUserData.value)
                }
            }
        }
    }

    override fun clearViewCache() = viewCache.clear()

    /**
     * The order matters: arguments are checked first, then the view model is seeded, then every
     * observer is attached, and the round or the room selector starts last, so no early emission
     * goes unobserved.
     */
    override fun initData() {
        if (checkArgumentsMissing()) {
            dismiss(); return
        }

        viewModel.liveId = betEntity?.liveId.toString()
        viewModel.anchorId = betEntity?.anchorId.toString()
        // Falls back to "hbjl" when the chips carry no name. This is the same value the history
        // popup treats as staying in this dialog.
        viewModel.lotteryName = betEntity?.chips?.name ?: "hbjl"

        viewModel.startRoomInfoData.observe(this) { startRoomInfo ->
            if (isFirstLoad) {
                isFirstLoad = false
                showBetHintIfNeeded()
            }

            binding.view.visibility = View.GONE

            // An empty or null list leaves the money and the bet button as they were. The overlay
            // view is hidden before this check.
            if (startRoomInfo?.list.isNullOrEmpty()) return@observe
            startRoomInfo?.let { info ->
                binding.tvMoney.text = info.roomMoney.toString()

                // Looks for the current user's entry with hbType other than 3. If found, the
                // button shows that amount at 20sp; otherwise it shows the grab label at 30sp.
                val qiangUser = info.list?.firstOrNull {
                    it.uid == UserManager.getInstance().getUser().uid.toString() &&
                            it.hbType != 3
                }

                binding.tvRedBet.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (qiangUser == null) 30f else 20f
                )
                binding.tvRedBet.text =
                    qiangUser?.moneyStr ?: getString(R.string.game_red_qiang)

            }
        }

        observeRichUsers()

        // Each bet result sets the floating amount, schedules its reveal after one second and
        // plays the bet animation.
        viewModel.betInfoData.observe(this) { info ->
            binding.tvRedBetAnimation.text = info?.hbMoneyStr
            binding.tvRedBetAnimation.postDelayed(betAnimationRunnable, 1000)
            showRedBetAnimation()
        }

        // Every emission cancels the previous worker, so only one countdown runs. A null or 0
        // value starts no worker and goes through updateCountDown(0), which may close betting.
        viewModel.countdownData.observe(this) {
            countDownWorker?.cancel()
            LogUtils.log("============bindTimeDownbindTimeDownbindTimeDown:$it")
            if (it != null && it != 0) {
                // On finish, if the view model's startRoomInfo is still on the current round, it
                // settles when any seat holds hbType 0 and otherwise starts a new round. For any
                // other round, both branches call startGameRed and differ only in the log line.
                countDownWorker = CountDownWorker(
                    lifecycleOwner = this,
                    initialCount = it,
                    onTick = {
                        updateCountDown(it)
                    },
                    onFinish = {
                        val startRoomInfoNext = viewModel.startRoomInfo
                        if (startRoomInfoNext?.roomRound.toString() == viewModel.roomRound) {
                            LogUtils.log("===========onFinish:111111")
                            if (viewModel.userSeatList.find { it.hbType == 0 } != null) {
                                viewModel.settleRound(viewModel.startRoomInfo)
                            } else {
                                viewModel.startGameRed()
                            }
                        } else {
                            if (viewModel.roundState.value == 1 && viewModel.expect.isNotEmpty()) {
                                LogUtils.log("===========onFinish:22222")
                                viewModel.startGameRed()
                            } else {
                                LogUtils.log("===========onFinish:333333")
                                viewModel.startGameRed()
                            }
                        }
                    },
                ).also { it.start() }
            } else {
                updateCountDown(0)
            }
        }

        // Only states 0, 1 and 2 change the label. Any other value leaves the previous text.
        viewModel.roundState.observe(this) {
            if (it == 0) {
                binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_start)
            } else if (it == 1) {
                binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_bet_ing)
            } else if (it == 2) {
                // Entering state 2 clears betLocked for the next round, shows the message icon and
                // schedules it to hide after five seconds.
                betLocked = false
                binding.ivMessage.visibility = View.VISIBLE
                binding.ivMessage.postDelayed(hideMessageRunnable, 5000)
                binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_bet_end)
            }
        }

        // A true value switches to the stroked background and yellow text. False and null both use
        // the plain background and white text.
        viewModel.lastRoundData.observe(this) {
            binding.flGrade.background = binding.flGrade.drawable(
                if (it == true) R.drawable.shape_fc9792_f1300d_r30_r10_stroke
                else R.drawable.shape_fc9792_f1300d_r30_r10
            )


            binding.tvGradeIng.setTextColor(
                binding.tvGradeIng.color(
                    if (it == true) R.color.color_ffff00 else R.color.white
                )
            )

        }

        viewModel.grabText.observe(this) {

            // Uses the same sizing rule as the startRoomInfo observer: 30sp only when the text
            // equals the grab label, 20sp otherwise.
            binding.tvRedBet.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (it == getString(R.string.game_red_qiang)) {
                    30f
                } else {
                    20f
                }
            )
            binding.tvRedBet.text = it
        }

        // With no roomId on the game, the user must first pick a room with initial = true, so
        // cancelling closes the dialog. Otherwise the game's room is used and the round starts
        // right away.
        if (game?.roomId.isNullOrEmpty()) showRoomSelector(initial = true) else {
            viewModel.roomId = game?.roomId ?: ""
            viewModel.startGameRed()
        }
    }


    /**
     * Resets isFirstLoad so the bet hint can show again. It binds the view and view model to the
     * layout and resets the round flag before any data arrives. When IM has not joined, it joins
     * the user's liveGroup.
     */
    override fun initView() {
        isFirstLoad = true
        MessageCenter.getInstance().addMessageListener(this)
        binding.apply {
            setV(this@GameRedDialog)
            setVm(viewModel)
            setLifecycleOwner(this@GameRedDialog)
        }
        viewModel.resetRoundFlag(true)

        if (!AppIMHelper.getJoined()) {
            AppIMHelper.joinRoom(
                UserManager.getInstance().user.liveGroup,
                this,
                {},
                null,
                true
            )
        } else MessageCenter.getInstance().addMessageListener(this@GameRedDialog)

        initAnimations()
    }

    override fun onClick(v: View) {
        handleOnClick(v)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.DialogDefault)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    /**
     * Cancels all twelve Lottie animations and removes both delayed runnables, so nothing touches
     * the binding after dismissal. It then closes the room and posts a ReconnectIMEvent with an
     * empty room id before notifying the listener and unregistering from MessageCenter.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.apply {
            animationRedBet.cancelAnimation()
            animationLeft1.cancelAnimation()
            animationLeft2.cancelAnimation()
            animationLeft3.cancelAnimation()
            animationLeft4.cancelAnimation()
            animationLeft5.cancelAnimation()
            animationRight1.cancelAnimation()
            animationRight2.cancelAnimation()
            animationRight3.cancelAnimation()
            animationRight4.cancelAnimation()
            animationRight5.cancelAnimation()
            animationRedWait.cancelAnimation()
            tvRedBetAnimation.removeCallbacks(betAnimationRunnable)
            ivMessage.removeCallbacks(hideMessageRunnable)
        }

        viewModel.closeRedRoom()

        super.onDismiss(dialog)

        ReconnectIMEvent().apply {
            setRoomId("")
            EventBus.getDefault().post(this)
        }

        listener?.onDismiss()
        MessageCenter.getInstance().removeMessageReceivedListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // lp stays null when there is no window, and the safe calls below then skip every change.
        var lp: WindowManager.LayoutParams? = null
        if (dialog != null && dialog.window != null) {
            val window = dialog.window
            lp = window?.attributes
        }
        // No dim, pinned to the bottom, full width, fixed height from SizeUtils.dp2px(432f).
        lp?.dimAmount = 0f
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = SizeUtils.dp2px(432f)
        dialog?.window?.attributes = lp
    }

}

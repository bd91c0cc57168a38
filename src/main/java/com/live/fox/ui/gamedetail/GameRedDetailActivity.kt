/*
 * Runs the screen for a round-based grab game room and keeps its views in step with the LiveData
 * held by GameRedVM. initView joins the user's IM group, prepares the animations and reads the
 * intent. initData then registers the observers and opens the room list. Choosing a room calls
 * vm.startGameRed, and from then on round info, countdown ticks, round state and the ten seat
 * slots drive the UI. IM messages 56, 57 and 12 are filtered by room and round, then passed to the
 * VM or shown directly. Back and ivBack both call vm.closeRedRoom and leave the IM group.
 */
package com.live.fox.ui.gamedetail

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import cn.dalsano.fox.vm.HeartVM
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.data.entity.GameIntentBean
import com.live.fox.data.entity.GameRedStartRoomInfo
import com.live.fox.data.entity.GameRedUser
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.databinding.GameRedDetailActivityBinding
import com.live.fox.common.CommonApp
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.ui.dialog.lottery.BetHintDialog
import com.live.fox.ui.dialog.lottery.GameRedUserRoomDialogFragment
import com.live.fox.ui.dialog.lottery.NewMainSettingPopup
import com.live.fox.ui.dialog.lottery.RedRoomDialog
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.LogUtils
import com.live.fox.utils.LotteryPowerUtils
import com.live.fox.utils.SearchCacheStore
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.TimeFormatUtils
import com.live.fox.vm.GameRedVM
import com.live.fox.widget.AutoHideLottieAnimationView
import app.user.MessageCenter
import app.user.UserManager
import app.livechat.AppIMHelper
import com.yichen.androidktx.baseVB.AdaptVBActivityVB
import com.yichen.androidktx.core.drawable
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.util.CountDownWorker
import org.json.JSONObject

/**
 * Serves as the click target for data-bound views (binding.v = this) and as a MessageCenter
 * listener. Layout adaptation uses a 375x812 design size.
 */
class GameRedDetailActivity : AdaptVBActivityVB<GameRedDetailActivityBinding>(), View.OnClickListener,
    MessageCenter.MessageListener {

    /**
     * getVM runs on first access rather than at construction, so the activity is already set up by
     * the time the VM is resolved.
     */
    private val vmLazy = lazy { getVM(GameRedVM::class.java) }
    private val vm by vmLazy
    private val gameIntentLazy = lazy {
        // The unchecked cast throws if the extra is missing or holds another type.
        intent.getSerializableExtra("gameIntentBean") as GameIntentBean
    }
    private val gameIntent by gameIntentLazy

    /**
     * lotteryPowerItem is read only on first access, so the result depends on whether initView has
     * assigned it by then.
     */
    private val lotteryCpLazy = lazy {
        LotteryPowerUtils.buildLotteryCpVo(lotteryPowerItem)
    }

    private lateinit var liveGame: LiveGame
    private var lotteryPowerItem: LotteryPowerNewItem? = null
    /**
     * Makes the bet hint dialog appear only for the first room-info emission. initView sets it
     * back to true.
     */
    private var firstLoad = true
    /**
     * Cleared whenever the round state reaches 2.
     */
    private var betOpen = false

    override fun getDesignWidth(): Int {
        return 375
    }

    override fun getDesignHeight(): Int {
        return 812
    }

    override fun initData() {
        // Every emission hides the cover view. An empty or null seat list returns early, so the
        // room money and grab text keep their previous values.
        vm.startRoomInfoData.observe(this) { info ->
            binding.view.visibility = View.GONE
            if(firstLoad){
                firstLoad = false
                showBetHintDialog()
            }
            if(info?.list.isNullOrEmpty()){
                return@observe
            }
            if (info != null) {
                binding.tvMoney.text = info.roomMoney.toString()
                // Finds the current user's entry by comparing uid as a string, skipping entries
                // whose hbType is 3.
                val me = info.list?.find {
                    it.uid == UserManager.getInstance().user.uid.toString() && it.hbType != 3
                }
                // Uses 40dip when the user has no entry and the grab label is shown, and 20dip
                // when their amount is shown instead. grabText applies the same sizing rule.
                binding.tvRedBet.setTextSize(TypedValue.COMPLEX_UNIT_DIP,if(me == null) 40f else 20f)
                binding.tvRedBet.text = me?.moneyStr ?:  getString(R.string.game_red_qiang)
            }
        }
        observeRichUsers()
        // Plays a sound, stores the won amount in the overlay label and starts the grab animation.
        // The overlay labels appear after one second, and the animation listener set in initView
        // hides them again.
        vm.betInfoData.observe(this) {
            EffectTools.playBetResultSound()
            binding.tvRedBetAnimation.text = it?.hbMoneyStr
            binding.tvRedBetAnimation.postDelayed({
                binding.tvRedBetAnimation.visibility = View.VISIBLE
                binding.tvRedBetHint.visibility = View.VISIBLE
            }, 1000L)
            playRedBetAnimation()
        }
        vm.countdownData.observe(this) {
            // Cancels the previous worker so that only one countdown ticks at a time.
            countDownWorker?.cancel()
            // A positive value starts a per-second countdown. A null or zero value shows 0 at once
            // through updateCountdown(0), which may also move the round to state 2.
            if (it != null && it > 0) {
                countDownWorker = CountDownWorker(this, it, onTick = { second ->
                    updateCountdown(second)
                }, onFinish = {
                    val roomInfo = vm.startRoomInfo
                    if (roomInfo?.roomRound.toString() == vm.roomRound) {
                        // Users still waiting to grab end the round, otherwise a new one starts
                        if (vm.userSeatList.find { user -> user.hbType == 0 } != null) {
                            vm.prepareNextRound()
                        } else {
                            vm.startGameRed()
                        }
                    } else if (vm.roundState.value != 1 || vm.expect.isEmpty()) {
                        vm.startGameRed()
                    } else {
                        vm.startGameRed()
                    }
                })
                countDownWorker?.start()
                return@observe
            }
            updateCountdown(0)
        }
        vm.roundState.observe(this) {
            // State 0 shows the start label and 1 shows the betting label. State 2 ends betting
            // and shows the message icon for five seconds. Any other value leaves the text
            // unchanged.
            when (it) {
                0 -> binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_start)
                1 -> binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_bet_ing)
                2 -> {
                    betOpen = false
                    binding.ivMessage.visibility = View.VISIBLE
                    binding.ivMessage.postDelayed({
                        binding.ivMessage.visibility = View.GONE
                    }, 5000L)
                    binding.timeLeft.text = CommonApp.getInstance().getString(R.string.game_red_bet_end)
                }
            }
        }
        vm.lastRoundData.observe(this) {
            // true selects the alternate background with yellow text. false or null selects the
            // normal background with white text.
            val drawable = binding.flMoney.drawable(
                if (it == true) R.drawable.bg_game_red_detail_round_free else R.drawable.bg_game_red_detail_round
            )
            binding.flMoney.background = drawable
            val color = binding.flMoney.color(if (it == true) R.color.color_ffff00 else R.color.white)
            binding.tvGradeIng.setTextColor(color)
        }
        vm.grabText.observe(this) {
            binding.tvRedBet.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (it == getString(R.string.game_red_qiang)) 40f else 20f
            )
            binding.tvRedBet.text = it
        }
        // init = true makes a dismissal without a chosen room close the activity.
        showRoomListDialog(true)
    }

    override fun initView() {
        firstLoad = true
        // Registers for IM messages. onDestroy removes the listener.
        MessageCenter.instance.addMessageListener(this)
        binding.v = this
        binding.vm = vm
        binding.lifecycleOwner = this
        // Resets the round flag before any room is chosen.
        vm.resetRoundFlag(true)
        // Joining the user's live group lets the type 56 and 57 broadcasts reach
        // onMessageReceived.
        AppIMHelper.joinRoom(UserManager.getInstance().user.liveGroup, this, {
            LogUtils.log("game_red:=========加入红包公共群组")
        })
        // When the view calls this listener, the final amount is shown at 20dip, and the overlay
        // labels and cover view shown by the bet observer are hidden.
        binding.animationRedBet.run {
            setImageAssetsFolder("gameRedOpen/images")
            setAnimation("gameRedOpen/data.json")
            setAnimationListener {
                binding.tvRedBet.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20f)
                binding.tvRedBet.text = vm.betInfoData.value?.hbMoneyStr ?: ""
                binding.tvRedBetAnimation.visibility = View.GONE
                binding.tvRedBetHint.visibility = View.GONE
                binding.view.visibility = View.GONE
            }
        }
        // The waiting animation starts immediately and is cancelled in onDestroy.
        binding.animationRedWait.run {
            setImageAssetsFolder("redWait/images")
            setAnimation("redWait/data.json")
            playAnimation()
        }

        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setDarkMode(this, true)
        EffectTools.playGameEffect(EffectTools.GameEffect.GameRad)
        liveGame = gameIntent.liveGame
        lotteryPowerItem = gameIntent?.getLotteryPowerNewItem()
        val liveId = liveGame.name
        // toLongOrNull yields null for a group id that is not numeric.
        val roomId = gameIntent.group.groupId?.let {
            it.toLongOrNull()
        };
        // Falls back to "hbjl", the same code the settings popup compares against to decide
        // whether to leave this screen.
        vm.lotteryName = lotteryPowerItem?.gameName ?: "hbjl"
        if (!::liveGame.isInitialized) {
            finish()
        }
    }

    /**
     * Leaves the room in the VM and the IM group after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        vm.closeRedRoom()
        AppIMHelper.leaveRoom(UserManager.getInstance().user.liveGroup, this)
    }

    /**
     * 显示竞猜提示
     */
    private fun showBetHintDialog() {
        // Shown only when SearchCacheStore allows it. The dialog receives the current room money,
        // which may be null, and its callback does nothing.
        if(SearchCacheStore.isShowEnabled()){
            val betHintDialog =
                BetHintDialog.newInstance(vm.startRoomInfoData.value?.roomMoney) {
                }
            // showNow commits the fragment transaction immediately rather than queueing it.
            if (!betHintDialog.isAdded) betHintDialog.showNow(
                supportFragmentManager,
                GameRedUserRoomDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Holds the currently running countdown. Each countdownData emission replaces it.
     */
    private var countDownWorker : CountDownWorker? = null

    override fun onClick(v: View?) {
        // Taps on the grab button are ignored once the round is in state 2.
        if (v == binding.tvRedBet) {
            if(vm.roundState.value != 2){
                vm.placeBet()
            }
        } else if(v == binding.tvGoRecharge ){
            RechargeNewActivity.start(this)
        }else if(v == binding.userNum){
            val txUserRoomDialogFragment = GameRedUserRoomDialogFragment.newInstance(vm.roomId,vm.liveId,vm.lotteryName)
            if (!txUserRoomDialogFragment.isAdded) txUserRoomDialogFragment.showNow(
                supportFragmentManager,
                GameRedUserRoomDialogFragment::class.java.simpleName
            )
        }else if(v == binding.ivSelectRoom){
            showRoomListDialog()
        }else if(v == binding.ivSetting){
            // Settings needs a selected room. Choosing a game other than "hbjl" posts its code on
            // the "SelectGame" bus and closes this screen, while choosing "hbjl" keeps it open.
            if (vm.roomId.isEmpty()) return
            com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(NewMainSettingPopup(this,liveGame.playMethod ?: "", "hbjl",vm.roomId,vm.startRoomInfoData.value?.expect ?: ""){
                if(it.chinese != "hbjl"){
                    events.MessageBus.get("SelectGame").post(it.chinese)
                    finish()
                }
            }).show()
        }else if(v == binding.ivBack){
            // Does the same cleanup as onBackPressed and then finishes explicitly.
            vm.closeRedRoom()
            AppIMHelper.leaveRoom(UserManager.getInstance().user.liveGroup, this)
            finish()
        }
    }

    /**
     * A null selection means the dialog closed without a room, which only finishes the activity
     * when init is true. A selected room starts the heartbeat with its id, and vm.roomId is
     * assigned before startGameRed is called.
     */
    private fun showRoomListDialog(init :Boolean = false) {
        val roomListDialog =
            RedRoomDialog.newInstance(vm.roomId , vm.lotteryName) {
                if(it == null){
                    if (init) finish()
                } else {
                    HeartVM.startUserTimeHeartRedGame(it.id)
                    vm.roomId = it.id
                    vm.startGameRed()
                }
            }
        if (!roomListDialog.isAdded) roomListDialog.showNow(
            supportFragmentManager,
            RedRoomDialog::class.java.simpleName
        )
    }

    /**
     * Stops the looping wait animation and unregisters the message listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.animationRedWait.cancelAnimation()
        MessageCenter.instance.removeMessageReceivedListener(this)
    }

    private fun observeRichUsers() {

        // Shows the avatar when a nickname exists and the current round differs from the total.
        // For example, round "3" of 10 shows it, while round "10" of 10 hides it.
        vm.luckyUserData.observe(this) {
            if(!it?.nickName.isNullOrEmpty() && vm.roomRound != vm.startRoomInfoData.value?.roomRoundTotal.toString()){
                Ext.loadImage(binding.sponsorHead, it?.avatar)
                binding.sponsorHead.visibility = View.VISIBLE
                return@observe
            }
            binding.sponsorHead.visibility = View.GONE
        }

        // All ten seat observers follow one pattern: avatar, amount, a container set to INVISIBLE
        // when the nickname is empty (so the layout keeps its space), a badge icon for high or low
        // amounts, then updateMoneyBadge.
        vm.seat1Data.observe(this) {
            Ext.loadImage(binding.ivRichLeft1, it?.avatar)
            binding.tvRichGold.text = it?.moneyStr
            binding.llTopRich.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            // The badge icon is visible only for a non-null seat flagged as high or low.
            binding.ivMoneyLeft1.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney)) View. VISIBLE
            else View. GONE
            updateMoneyBadge(it,binding.animationLeft1,binding.ivMoneyLeft1)
        }
        vm.seat2Data.observe(this) {
            Ext.loadImage(binding.ivRichLeft2, it?.avatar)
            binding.tvRichGoldLeft.text = it?.moneyStr
            binding.llLeftRich.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyLeft2.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney)) View. VISIBLE
            else View. GONE
            updateMoneyBadge(it,binding.animationLeft2,binding.ivMoneyLeft2)
        }
        vm.seat3Data.observe(this) {
            Ext.loadImage(binding.ivRichLeft3, it?.avatar)
            binding.tvRichGoldLeft1.text = it?.moneyStr
            binding.llLeftRich1.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyLeft3.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney)) View. VISIBLE
            else View. GONE
            updateMoneyBadge(it,binding.animationLeft3,binding.ivMoneyLeft3)
        }
        vm.seat4Data.observe(this) {
            Ext.loadImage(binding.ivRichLeft4, it?.avatar)
            binding.tvRichGoldLeft2.text = it?.moneyStr
            binding.llLeftRich2.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyLeft4.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney)) View. VISIBLE
            else View. GONE
            updateMoneyBadge(it,binding.animationLeft4,binding.ivMoneyLeft4)
        }
        vm.seat5Data.observe(this) {
            Ext.loadImage(binding.ivRichLeft5, it?.avatar)
            binding.tvRichGoldLeft3.text = it?.moneyStr
            binding.llLeftRich3.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyLeft5.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationLeft5,binding.ivMoneyLeft5)
        }
        vm.seat6Data.observe(this) {
            Ext.loadImage(binding.ivRightRich1, it?.avatar)
            binding.tvTopRichGoldRight.text = it?.moneyStr
            binding.llTopRichRight.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE


            binding.ivMoneyRight1.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationRight1,binding.ivMoneyRight1)
        }
        vm.seat7Data.observe(this) {
            Ext.loadImage(binding.ivRightRich2, it?.avatar)
            binding.tvRichGoldRight.text = it?.moneyStr
            binding.llRightRich.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyRight2.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationRight2,binding.ivMoneyRight2)
        }
        vm.seat8Data.observe(this) {
            Ext.loadImage(binding.ivRightRich3, it?.avatar)
            binding.tvRichGoldRight1.text = it?.moneyStr
            binding.llRightRich1.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyRight3.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationRight3,binding.ivMoneyRight3)
        }
        vm.seat9Data.observe(this) {
            Ext.loadImage(binding.ivRightRich4, it?.avatar)
            binding.tvRichGoldRight2.text = it?.moneyStr
            binding.llRightRich2.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            binding.ivMoneyRight4.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationRight4,binding.ivMoneyRight4)
        }
        vm.seat10Data.observe(this) {
            binding.tvRichGoldRight3.text = it?.moneyStr
            binding.llRightRich3.visibility =
                if (it?.nickName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            Ext.loadImage(binding.ivRightRich5, it?.avatar)
            binding.ivMoneyRight5.visibility = if (it != null && (it.isHeightMoney || it.isLowMoney))
                View.VISIBLE
            else View.GONE
            updateMoneyBadge(it,binding.animationRight5,binding.ivMoneyRight5)
        }
    }

    /**
     * Acts only in round state 2 and only when hbMoney is non-empty. It is shared by all ten seats
     * despite the parameter names. If both flags are set, the low animation and icon win because
     * that block runs second.
     */
    private fun updateMoneyBadge(
        it: GameRedUser?,
        animationLeft2: AutoHideLottieAnimationView,
        ivMoneyLeft2: ImageView
    ) {
        if(vm.roundState.value != 2 || it?.hbMoney.isNullOrEmpty()){
            return
        }
        if(it?.isHeightMoney == true){
            animationLeft2.visibility = View.VISIBLE
            animationLeft2.setImageAssetsFolder("redHeight/images")
            animationLeft2.setAnimation("redHeight/data.json")
            animationLeft2.playAnimation()
            ivMoneyLeft2.setImageResource(R.drawable.game_red_money_height)
        }
        if(it?.isLowMoney == true){
            animationLeft2.visibility = View.VISIBLE
            animationLeft2.setImageAssetsFolder("redLow/images")
            animationLeft2.setAnimation("redLow/data.json")
            animationLeft2.playAnimation()
            ivMoneyLeft2.setImageResource(R.drawable.game_red_money_low)
        }
    }

    /**
     * The cover view is shown with the animation and hidden again by the animation listener or the
     * next room-info emission.
     */
    private fun playRedBetAnimation() {
        binding.view.visibility = View.VISIBLE
        binding.animationRedBet.visibility = View.VISIBLE
        binding.animationRedBet.playAnimation()
    }

    /**
     * Only types 56, 57 and 12 are handled. Every other type is ignored.
     */
    override fun onMessageReceived(type: Int, message: String?) {
        when(type){
            56->{
                val user = Gson().fromJson(message, GameRedUser ::class.java)
                // Drops seat updates from another room or round. The round is compared as a
                // string, so 7 becomes "7" and is checked against vm.roomRound.
                if(user.roomRound.toString() != vm.roomRound || user.roomId != vm.roomId) return
                vm.placeUserInSeats(user)
            }
            57->{
                // The start info is marked as coming from IM. It is ignored for another room or
                // when expect is empty. An empty list triggers a full restart, while a non-empty
                // one is bound directly.
                val startInfo = Gson().fromJson(message, GameRedStartRoomInfo ::class.java)
                val startRoomInfo = vm.startRoomInfoData.value
                startInfo.isFromIm = true
                if(startInfo.roomId != vm.roomId) return
                if (startInfo.expect.isNullOrEmpty()) return
                LogUtils.log("=============3333333::${message}")
                if(startInfo.list.isNullOrEmpty()){
                    vm.startGameRed()
                }else{
                    vm.bindGameStart(startInfo,true)
                }
            }
            // optDouble returns NaN when "goldCoin" is absent, and that NaN is stored in the user
            // and displayed. A value of 12.5 shows as "12.5".
            12->{
                if (message == null) return
                val spanstr = JSONObject(message)
                val balance = spanstr.optDouble("goldCoin")
                UserManager.getInstance().user.goldCoin = balance
                binding.goldCoin.text = balance.toString()
            }
        }
    }

    /**
     * The seconds are converted to milliseconds for formatting, so 65 becomes 65000 ms. Without an
     * expect value, only the time text changes.
     */
    private fun updateCountdown(timeSecond: Int) {
        binding.timeDown.text = TimeFormatUtils.formatDuration(timeSecond * 1000L)
        // 手动触发倒计时结束
        if (vm.expect.isEmpty()) return
        // Closes betting early once the remaining time reaches the close time. With
        // roomRoundCloseTime 5, a tick at 5 gives 0 <= 0 and posts state 2. postValue delivers it
        // later on the main thread, so repeated ticks may post again before it arrives.
        if ((timeSecond - vm.roomRoundCloseTime) <= 0 && vm.roundState.value != 2) {
            vm.roundState.postValue(2)
        }
    }
}

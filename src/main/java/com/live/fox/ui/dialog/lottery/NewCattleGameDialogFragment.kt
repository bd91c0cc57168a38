/*
 * Shows the cattle poker lottery game as a dialog inside a live room. newInstance packs the game,
 * the room ids and a power item into JSON arguments, and onViewCreated waits for the PokerView's
 * onInit hook before it sets the lottery name and ids, fetches the current result and reports the
 * join. The presenter's result callback sets the period (expect), builds the betting tabs once and
 * starts the ViewModel countdown, whose time and betting-status LiveData drive the status text,
 * the shake, the first-join overlay and a delayed reload. Chip taps on the PokerView go through
 * canBetting to NewCattleVM.doBetting, and the bet outcome comes back through betResultData.
 * MessageCenter callbacks for the same lottery name add other users' bets, store open data and
 * launch the poker draw, and the view's onEnd hook then applies the stored result's period.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import api.client.ApiBase
import app.user.MessageCenter
import app.user.UserManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.R
import com.live.fox.common.BaseLotteryDialogFragment
import com.live.fox.common.CattleGamePresenter
import com.live.fox.common.CommonApp
import com.live.fox.common.LiveRoomFragment
import com.live.fox.data.entity.BettingItemEntity
import com.live.fox.data.entity.GameResultEntity
import com.live.fox.data.entity.LotteryBetEntity
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.LsResult
import com.live.fox.data.entity.NewCattleResultEntity
import com.live.fox.data.entity.OnlineUserEntity
import com.live.fox.data.entity.OpenEntity
import com.live.fox.data.entity.UserBettingEntity
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.tools.Anim
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.LotteryPowerUtils
import com.live.fox.vm.NewCattleVM
import com.live.fox.widget.PokerView
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.doOnceIn
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.gone
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.core.visible
import com.yichen.androidktx.widget.ShapeFrameLayout
import com.yichen.androidktx.widget.ShapeTextView
import listener.LotteryResultListener
import bet.BetManager
import mvp.PresenterBinding
import com.lxj.xpopup.XPopup

/**
 * onCreateDialog dereferences presenter with !!, so the presenter must be set before the dialog is
 * created.
 */
@PresenterBinding(CattleGamePresenter::class)
class NewCattleGameDialogFragment : BaseLotteryDialogFragment<CattleGamePresenter>(),
    LotteryResultListener {
    /**
     * Each subclass captures a concrete type for Gson's fromJson, and each parser below uses one
     * of these tokens.
     */
    private class LotteryBetTypeToken : TypeToken<LotteryBetEntity>()
    private class OnlineUserTypeToken : TypeToken<OnlineUserEntity>()
    private class UserBettingTypeToken : TypeToken<UserBettingEntity>()
    private class OpenEntityTypeToken : TypeToken<OpenEntity>()
    private class LotteryPowerItemTypeToken : TypeToken<LotteryPowerNewItem>()

    companion object {
        @JvmStatic
        fun newInstance(
            chips: LiveGame?, anchorId: Long, liveId: Long,
            powerItem: LotteryPowerNewItem?,
            clickNewGame: (LiveGame) -> Unit
        ): NewCattleGameDialogFragment {
            val fragment = NewCattleGameDialogFragment()
            val args = Bundle()
            val entity = LotteryBetEntity().apply {
                this.chips = chips
                this.liveId = liveId
                this.anchorId = anchorId
            }
            val jsonStr = entity.toJson()
            // The key must match the one betEntity reads. A null powerItem stores null under
            // "lottery", so the powerItem property then reads as null.
            args.putString("NewCattleGameDialogFragment", jsonStr)
            args.putString("lottery", powerItem?.toJson())
            fragment.arguments = args
            // The callback is kept in a field because a lambda cannot go into the Bundle. It is
            // invoked from the settings popup.
            fragment.clickNewGameListener = clickNewGame
            LiveRoomFragment.dialogFragments.add(fragment)
            return fragment
        }
    }

    private var liveGame: LiveGame? = null
    private var openEntity: OpenEntity? = null
    /**
     * Set by initTabItems so that tabs and poker callbacks are built only for the first result.
     */
    private var entered: Boolean = false
    private var lotteryName: String? = null
    private var clickNewGameListener: ((LiveGame) -> Unit)? = null
    /**
     * Holds the last result from the presenter. onEnd reads it to move to the next period after
     * the poker draw finishes.
     */
    private var gameResult: GameResultEntity? = null
    /**
     * When false, showGameResult leaves expect and the period label unchanged. doGetCpResultInfo
     * sets it on every call, and the value persists until the next call.
     */
    private var autoUpdateExpect = true
    private val cattleVm: NewCattleVM by lazy { getVM(NewCattleVM::class.java) }

    /**
     * Parsed once, on first access. The !! throws if the key is missing or the JSON parses to
     * null.
     */
    private val betEntity: LotteryBetEntity by lazy {
        requireArguments().getString("NewCattleGameDialogFragment")
            ?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<LotteryBetEntity>(it, LotteryBetTypeToken().type)
            }!!
    }

    private val powerItem: LotteryPowerNewItem? by lazy {
        requireArguments().getString("lottery")
            ?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<LotteryPowerNewItem>(it, LotteryPowerItemTypeToken().type)
            }
    }
    /**
     * True until the first betting status arrives. It decides whether the first-join overlay
     * shows, and it is passed to startCountDown.
     */
    private var firstJoin = true
    private val tag = "NewCattleGameDialogFragment"
    override fun getFragmentTag(): String = tag

    override fun onCountdownFinished() {
        super.onCountdownFinished()
    }

    /**
     * Kept as a single instance so onDestroyView can remove it from the PokerView's message queue.
     */
    private val refreshRunnable = Runnable { refreshGame() }

    // 观察ViewModel
    private fun observeViewModel() {
        // Time ticks, betting-open status and bet outcomes each feed one handler below.
        cattleVm.timeStatusData.observe(this) { onTimeStatus(it) }
        cattleVm.bettingStatusData.observe(this) { onBettingStatus(it) }
        cattleVm.betResultData.observe(this) { onBetItemClick(it) }
        requireView().findViewById<ImageView>(R.id.iv_setting).click {
            // 新版设置菜单
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .maxHeight(requireView().height)
                .build(
                    NewSettingPopup(
                        requireActivity(), liveGame?.playMethod ?: "", lotteryName ?: ""
                    ) {
                        // A game picked in settings is handed to the caller's listener, and this
                        // dialog closes.
                        clickNewGameListener?.invoke(it)
                        dismiss()
                    })
                .show()
        }

    }

    private fun onTimeStatus(timeStatus: NewCattleVM.TimeStatus) {
        requireView().findViewById<TextView>(R.id.tv_status).text = timeStatus.strName
        requireView().findViewById<TextView>(R.id.tv_time).text = Ext.formatTime(timeStatus.time)
        // Shakes the timer box only in the last three seconds, for example at 3, 2 and 1 but not
        // at 0.
        if (timeStatus.time in 1..3) {
            Anim.shake(requireView().findViewById<FrameLayout>(R.id.fl_time))
        }
        // At zero or below, reloads the game after 4000 ms. Every tick that reaches this branch
        // posts another runnable.
        if (timeStatus.time <= 0) {
            requireView().findViewById<PokerView>(R.id.poker_view)
                .postDelayed(refreshRunnable, 4000)
        }
    }

    private fun onBettingStatus(
        bettingStatus: NewCattleVM.BettingStatus,
    ) {
        // The overlay appears only when the first status says betting is closed. Every later
        // status, and a first one with betting open, hides the overlay and plays the status
        // animation.
        if (firstJoin && !bettingStatus.canBetting) {
            requireView().findViewById<ShapeFrameLayout>(R.id.fl_first_join).visible()
        } else {
            requireView().findViewById<ShapeFrameLayout>(R.id.fl_first_join).gone()
            updateBettingStatus(bettingStatus.drawable())
        }
        firstJoin = false
    }

    private fun onBetItemClick(bettingItem: MinuteTabItem) {
        // If the ViewModel's errCode is "-1", the tapped item is passed to collectChip with its
        // amount and title. Any other code records it as the current user's bet for the current
        // expect.
        if (cattleVm.betResultData.errCode == "-1") {
            requireView().findViewById<PokerView>(R.id.poker_view).collectChip(
                bettingItem.money.toDouble(),
                bettingItem.chineseTitle
            )
        } else {
            requireView().findViewById<PokerView>(R.id.poker_view).addBetting(
                BettingItemEntity(
                    num = bettingItem.chineseTitle,
                    money = bettingItem.money.toDouble(),
                    uid = UserManager.getInstance().user.uid,
                    expect = expect
                ), true
            )
        }
    }

    // 下注状态动画
    private fun updateBettingStatus(drawable: Drawable?) {
        // The animation's end action can run after the fragment is removed, so both this method
        // and hideBettingStatus return early when the fragment is not added.
        if (!isAdded) return
        requireView().findViewById<ImageView>(R.id.iv_betting_status).apply {
            visible()
            load(drawable)
            // Grows the image to 1.1 over 1500 ms, then hides it.
            animate()
                .scaleY(1.1f)
                .scaleX(1.1f)
                .setDuration(1500)
                .withEndAction {
                    hideBettingStatus(this)
                }.start()
        }
    }

    private fun hideBettingStatus(imageView: ImageView) {
        if (!isAdded) return
        requireView().findViewById<ImageView>(R.id.iv_betting_status).gone()
        imageView.apply {
            // Resets the scale to 0.9 so the next animation grows from 0.9 to 1.1.
            scaleX = 0.9f
            scaleY = 0.9f
        }
    }

    private fun showGameResult(result: GameResultEntity) {
        if (!isAdded) return
        // Only an automatic refresh moves to the new period. After a draw, the period is changed
        // later by onEnd using gameResult.
        if (autoUpdateExpect) {
            expect = result.expect ?: ""
            requireView().findViewById<ShapeTextView>(R.id.tv_whole).text =
                result.endExpect + string(R.string.phase_number)
            requireView().findViewById<PokerView>(R.id.poker_view).expect = expect
        }
        // Tabs are built only on the first result, so expect must already be set above before this
        // runs.
        initTabItems()
        // A null down_time starts no countdown. firstJoin is still true here if no betting status
        // has arrived yet.
        result.down_time?.toInt()?.let { cattleVm.startCountDown(this, it, firstJoin) }
    }

    private var expect = ""

    /**
     * The presenter answers through onGameResult, and the flag set here decides in showGameResult
     * whether expect moves.
     */
    private fun doGetCpResultInfo(autoUpdateExpect: Boolean = true) {
        this.autoUpdateExpect = autoUpdateExpect
        com.blankj.utilcode.util.LogUtils.dTag(tag, "doGetCpResultInfo")
        val params = ApiBase.createParams().apply {
            this["name"] = lotteryName
        }
        presenter?.fetchCpResult(params)
    }

    private fun refreshAll() {
        // 请求CP结果信息
        doGetCpResultInfo()
        doJoinGame()
    }

    private fun refreshGame() {
        presenter?.loadGame()
    }

    /**
     * Also copies the chips into liveGame as a side effect. The dialog is dismissed when no game
     * was passed in.
     */
    private fun shouldDismiss(): Boolean {
        liveGame = betEntity.chips
        return arguments == null || liveGame == null
    }

    private fun doJoinGame() {
        // Join and exit reports send the same three keys and differ only in the status value.
        presenter?.reportJoin(
            mapOf(
                "status" to Ext.GameEvent.JoinGame.event,
                "liveId" to liveId,
                "lotteryName" to lotteryName,
            )
        )
    }

    /**
     * The result is stored before display so onEnd can use it even when showGameResult skipped the
     * period update.
     */
    override fun onGameResult(result: GameResultEntity) {
        gameResult = result
        showGameResult(result)
    }

    override fun onGameResultString(json: String?) {
        super.onGameResultString(json)
        // A null json yields a null entity, which is still passed to setOnlineUsers.
        val entity = json?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<OnlineUserEntity>(it, OnlineUserTypeToken().type)
        }
        requireView().findViewById<PokerView>(R.id.poker_view).setOnlineUsers(entity)
    }

    override fun onOpenMessage(str: String?) {
        super.onOpenMessage(str)
        val entity = str?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<OpenEntity>(it, OpenEntityTypeToken().type)
        } ?: return
        // Messages for other lotteries are ignored. The latest matching one is kept until
        // onLotteryResults shows it for the same period.
        if (entity.name != lotteryName) return
        openEntity = entity
    }

    override fun onRewardMessage(json: String?) {
        super.onRewardMessage(json)
        val entity = json?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<UserBettingEntity>(it, UserBettingTypeToken().type)
        } ?: return
        if (entity.name != lotteryName) return
        // The user's own bets are skipped here because onBetItemClick already adds them from the
        // bet result.
        if (entity.uid == UserManager.getInstance().user.uid) return
        // Only the first payment in payList is shown. It is stamped with the sender's uid and the
        // locally held period.
        val firstPay = entity.payList?.firstOrNull() ?: return
        firstPay.uid = entity.uid
        firstPay.expect = expect
        requireView().findViewById<PokerView>(R.id.poker_view).addBetting(firstPay)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogDefault)
        // The presenter configures and returns the dialog built with the DialogDefault style.
        return presenter!!.initDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_cattle_game, container, false)
    }

    override fun onDestroyView() {
        // Clears shared state: the channel name, the BetManager and the message listener that
        // onInit registered.
        CommonApp.channelName = ""
        BetManager.getInstance().clear()
        MessageCenter.getInstance().removeMessageReceivedListener(this)
        // Removes any pending delayed reload so loadGame does not run after the view is gone.
        requireView().findViewById<PokerView>(R.id.poker_view)
            ?.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the PokerView's job and reports the exit with the same keys used for the join.
        requireView().findViewById<PokerView>(R.id.poker_view).cancelJob()
        presenter?.reportExit(
            mapOf(
                "status" to Ext.GameEvent.ExitGame.event,
                "liveId" to liveId,
                "lotteryName" to lotteryName,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing game closes the dialog before any observers or hooks are set.
        if (shouldDismiss()) {
            dismiss()
            return
        }
        observeViewModel()
        // Setup waits for the PokerView's onInit hook. lotteryName, liveId and anchorId are set
        // there, before refreshAll sends them in its requests.
        requireView().findViewById<PokerView>(R.id.poker_view).onInit = {
            EffectTools.setInGame(true)
            lotteryName = liveGame?.name
            liveId = betEntity.liveId
            anchorId = betEntity.anchorId
            refreshAll()
            MessageCenter.getInstance().addMessageListener(this)
            com.blankj.utilcode.util.LogUtils.dTag(tag, "poker_view.post")
        }
        com.blankj.utilcode.util.LogUtils.dTag(tag, "onViewCreated")
    }

    override fun onNoop() {}
    override fun onLotteryResults(results: List<LsResult?>?) {
        // Null results and results for another lottery are skipped.
        results?.forEach { result ->
            if (result == null) return@forEach
            if (result.lotteryName != lotteryName) return@forEach
            // Each matching result's draw runs inside doOnceIn, with the key "updateResult" and a
            // 2000 ms window.
            doOnceIn("updateResult", 2000L) {
                val e = NewCattleResultEntity(
                    manager = null,
                    name = result.lotteryName,
                    resultList = result.lotteryResult,
                    description = result.description,
                    expect = result.expect,
                    protocol = null,
                    nickName = result.nickName,
                )
                // Refetches the result with autoUpdateExpect set to false, so the drawn period
                // stays shown while the poker animation runs. onEnd applies the new period
                // afterwards.
                doGetCpResultInfo(false)
                requireView().findViewById<PokerView>(R.id.poker_view).launchPoker(e)
                // Open data is shown only when it belongs to the drawn period, for example when a
                // stored open entity and this result share the same expect.
                if (e.expect == openEntity?.expect) {
                    openEntity?.let {
                        requireView().findViewById<PokerView>(R.id.poker_view).setMsgList(it)
                    }
                }
            }
        }
    }

    private fun initTabItems() {
        // Runs only once per fragment. Later results update only the period and the countdown.
        if (entered) return
        entered = true

        requireView().findViewById<PokerView>(R.id.poker_view).liveId = liveId
        // If the power item yields no CP data, no chip areas or poker callbacks are set, though
        // history is still requested below.
        LotteryPowerUtils.buildLotteryCpVo(powerItem)?.let {
            com.blankj.utilcode.util.LogUtils.dTag(tag, "itemByName")
            val list = it.tabItems
            list.forEach { item ->
                item.betItems[0].expect = expect
                item.betItems[0].liveId = liveId
            }
            requireView().findViewById<PokerView>(R.id.poker_view).setChipsRects(list)
            bindPokerCallbacks()
        }
        requireView().findViewById<PokerView>(R.id.poker_view).getHistoryData()
    }

    private fun bindPokerCallbacks() {
        // Asked on each chip tap, it returns whether the tap is accepted. It asserts that a
        // betting status has already been emitted.
        requireView().findViewById<PokerView>(R.id.poker_view).canBetting = {
            val canBetting = cattleVm.bettingStatusData.value!!
            when {
                // When betting is closed, shows a toast and rejects the tap.
                !canBetting.canBetting -> {
                    toast(string(R.string.toast_can_betting))
                    false
                }

                else -> {
                    // Checks the balance held by the PokerView before sending the bet. The outcome
                    // returns later through betResultData to onBetItemClick.
                    if (requireView().findViewById<PokerView>(R.id.poker_view)
                            .hasEnoughGold(it.money.toDouble())
                    ) {
                        cattleVm.doBetting(
                            it,
                            liveId,
                            anchorId,
                            lotteryName ?: "", expect
                        )
                        true
                    } else {
                        toast(string(R.string.insufficientBalance))
                        false
                    }
                }
            }
        }
        requireView().findViewById<PokerView>(R.id.poker_view).onRechargeClick = {
            RechargeNewActivity.start(requireContext())
        }
        requireView().findViewById<PokerView>(R.id.poker_view).onUserClick = {
            XPopup.Builder(requireContext())
                .maxHeight(requireView().height)
                .build(
                    OnlineUserPopup(
                        requireActivity(),
                        liveId,
                        lotteryName ?: "",
                    )
                ).show()
        }
        // After the draw finishes, applies the stored result's period to the label and the
        // PokerView. This completes the update that was skipped when autoUpdateExpect was false.
        requireView().findViewById<PokerView>(R.id.poker_view).onEnd = {

            if (isAdded) {
                gameResult?.let {
                    expect = it.expect ?: ""
                    requireView().findViewById<ShapeTextView>(R.id.tv_whole).text =
                        it.endExpect + string(R.string.phase_number)
                    requireView().findViewById<PokerView>(R.id.poker_view).expect = expect
                }
            }
        }
    }
}

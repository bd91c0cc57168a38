/*
 * Runs the tiger betting game screen: it reads the game and lottery setup from the launching
 * intent, feeds TigerCattleVM results into tiger_view, and turns tiger_view callbacks into bets
 * and navigation. Control starts in initView, which loads game info, observes the view model and
 * arms tiger_view.onInit; that hook loads history, joins the IM room and then the game. Each game
 * result updates the shared expect issue, binds the chips once on first arrival, and restarts the
 * countdown. Once the countdown reaches zero, a delayed task polls the latest results. IM pushes
 * bring online users, other players' bets and open data, and each is filtered by gameName.
 */
package com.live.fox.ui.gamedetail

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.R
import com.live.fox.common.CommonLotteryVMActivity
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.AwardResultEntity
import com.live.fox.data.entity.BettingItemEntity
import com.live.fox.data.entity.GameIntentBean
import com.live.fox.data.entity.GameResultEntity
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.LsResult
import com.live.fox.data.entity.NewCattleResultEntity
import com.live.fox.data.entity.OnlineUserEntity
import com.live.fox.data.entity.OpenEntity
import com.live.fox.data.entity.UserBettingEntity
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.ui.dialog.lottery.MainOnlineUserPopup
import com.live.fox.ui.dialog.lottery.NewMainSettingPopup
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.LotteryPowerUtils
import com.live.fox.utils.NumberFormats
import com.live.fox.utils.StatusBarUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.vm.TigerCattleVM
import com.yichen.androidktx.core.doOnceIn
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.gone
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.core.visible
import api.client.ApiClient
import events.MessageBus
import app.livechat.AppIMHelper
import kotlinx.android.synthetic.main.game_betting_detail_tiger_activity.*
import com.lxj.xpopup.XPopup
import app.user.UserManager

class GameBettingTigerDetailActivity : CommonLotteryVMActivity() {
    private val tag = "GameBettingTigerDetailActivity"
    /**
     * When false, handleGameResult leaves expect and the phase number alone. onLsResults sets it
     * false while a result plays, and onEnd or loadHistory sets it back to true.
     */
    private var showResult = true
    /**
     * True until the first betting status arrives. It decides whether the first-join overlay
     * shows, and it is passed to startCountDown.
     */
    private var firstJoin = true
    /**
     * Current issue id, stamped onto every bet this screen places or displays.
     */
    private var expect = ""
    private val vm by lazy { getVM(TigerCattleVM::class.java) }
    private val gameIntent by lazy { intent.getSerializableExtra("gameIntentBean") as GameIntentBean }
    private var lotteryPowerNewItem: LotteryPowerNewItem? = null
    private lateinit var liveGame: LiveGame
    private var gameName: String? = null
    /**
     * Guards refreshBettingItems so chips are bound and callbacks wired only once.
     */
    private var initialized = false
    /**
     * Built on first access, which happens in loadGameInfo after lotteryPowerNewItem is set, so it
     * reflects the intent's item.
     */
    private val lotteryCpVo by lazy {
        LotteryPowerUtils.buildLotteryCpVo(lotteryPowerNewItem)
    }

    // Polls the latest lottery results once the countdown has run out
    private val timerTask = Runnable { fetchLatestResult() }

    /**
     * Latest open push for this game; it is applied to tiger_view only when a history result with
     * the same expect plays.
     */
    private var openEntity: OpenEntity? = null

    override fun getRequestTag(): String = tag

    override fun getLayoutId(): Int = R.layout.game_betting_detail_tiger_activity

    override fun initData() {
        // Leaves the IM room and sends the exit event before closing.
        EffectTools.clickWithEffect(iv_back) { exitRoom();finish() }
        EffectTools.clickWithEffect(iv_setting) {
            XPopup.Builder(this).setDismissOnTouchOutside(false)
                .setCustomView(
                    NewMainSettingPopup(
                        context = this,
                        playMethod = liveGame.playMethod ?: "",
                        lotteryName = "nhnn",
                        clickLiveGame = { selectedGame ->
                            MessageBus.get("SelectGame").post(selectedGame.chinese)
                            exitRoom()
                            finish()
                        }
                    )
                ).show()
        }
    }

    override fun initView() {
        super.initView()
        initStatusBar()
        loadGameInfo()
        if (isInvalid()) { finish() }
        observeViewModel()
        initTigerView()
        refreshGoldCoin()
    }

    /**
     * A system back press also leaves the room and sends the exit event.
     */
    override fun onBackPressed() { super.onBackPressed();exitRoom() }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending result poll so it cannot fire after the view is gone.
        tiger_view.run {
            removeCallbacks(timerTask)
            cancelResultJob()
        }
        EffectTools.release()
    }

    override fun onPushObject(data: String?) {
        super.onPushObject(data)
        tiger_view.updateOnlineUsers(
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().fromJson<OnlineUserEntity>(data,
                    object : TypeToken<OnlineUserEntity>() {}.type
                )
        )
    }

    override fun onLotteryPush(data: String?) {
        super.onLotteryPush(data)
        data?.let {
            val entity = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().fromJson<OpenEntity>(it, object : TypeToken<OpenEntity>() {}.type)
            entity?.let{
                // Pushes for another game end the whole method here.
                if(entity.name != gameName) return
                openEntity = entity
            }
        }
    }

    override fun onLotteryResult(data: String?) {
        super.onLotteryResult(data)
        data?.let {
            val received =
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson<UserBettingEntity>(it,
                    object : TypeToken<UserBettingEntity>() {}.type
                )
            received?.let {
                // This return leaves onLotteryResult entirely, while return@let below only skips
                // the bet.
                if(received.name != gameName){
                    return
                }
                if(received.uid == UserManager.getInstance().user.uid){
                    // The user's own bets are skipped here; onMinuteTab places them with the
                    // current uid.
                    return@let
                }
                val payList = it.payList
                if(!payList.isNullOrEmpty()){
                    // Only the first pay item is shown, re-tagged with the sender's uid and this
                    // screen's expect.
                    val bet = payList.elementAt(0) as BettingItemEntity
                    bet.uid = received.uid; bet.expect = expect
                    tiger_view.placeBetItem(bet)
                }
            }

        }
    }

    private fun loadGameInfo() {
        liveGame = gameIntent.liveGame
        lotteryPowerNewItem = gameIntent.lotteryPowerNewItem
        lotteryCpVo?.lotteryTitle = "${liveGame.name}"
        gameName = liveGame.name
        lastTime = gameIntent.group.groupId.toLong()
    }

    private fun observeViewModel() {
        vm.gameResult.observe(this, ::onGameResult)
        vm.awardResults.observe(this, ::onAwardResults)
        vm.lsResults.observe(this, ::onLsResults)
        vm.stateData.observe(this, ::onTimeStatus)
        vm.bettingStatus.observe(this, ::onBettingStatus)
        vm.minuteTab.observe(this, ::onMinuteTab)
    }

    /**
     * Example: if the first status has canBetting false, the overlay shows and nothing animates;
     * every later status hides the overlay and plays the status badge.
     */
    private fun onBettingStatus(it: TigerCattleVM.BettingStatus) {
        if (firstJoin && !it.canBetting) {
            fl_first_join.visible()
        } else {
            fl_first_join.gone()
            updateBettingStatus(it.drawable())
        }
        firstJoin = false
    }

    private fun onMinuteTab(it: MinuteTabItem) {
        // An errCode of "-1" resolves a bet by amount and title; any other value places a bet for
        // the current user on the current issue.
        if (vm.minuteTab.errCode == ERR_CODE_RESOLVE_BET) {
            tiger_view.resolveBet(it.money, it.chineseTitle)
        } else {
            tiger_view.placeBetItem(
                BettingItemEntity(
                    money = it.money,
                    num = it.chineseTitle,
                    uid = UserManager.getInstance().user.uid,
                    expect = expect
                ), true
            )
        }
    }

    private fun onGameResult(it: GameResultEntity?) { it?.let{ handleGameResult(it) } }

    private fun onLsResults(it: List<LsResult?>?) {
        // Entries that are null or belong to another lottery are skipped.
        it?.forEach { history ->
            if (history == null || history.lotteryName != gameName) {
                return@forEach
            }
            val result = NewCattleResultEntity(
                history.description,
                history.expect,
                null,
                history.lotteryName,
                history.nickName,
                null,
                history.lotteryResult
            )
            // Turning showResult off stops incoming game results from changing expect while the
            // result plays; it also requests the last game result.
            doOnceIn("updateResult", 2000) {
                setShowResult(false)
                tiger_view.launchResult(result)
                if (result.expect == openEntity?.expect) {
                    openEntity?.let { tiger_view.setOpenData(it) }
                }
            }
        }
    }

    private fun onAwardResults(result: List<AwardResultEntity>?) {
        result?.let { tiger_view.setHistory(it.map { el -> el.description ?: "" }) }
    }

    private fun onTimeStatus(status: TigerCattleVM.CattleState) {
        tiger_view.updateTimeStatus(status)
        // When the countdown is at or below zero, the poll is posted for 4000 ms later. Each such
        // status posts another one.
        if (status.value <= 0) {
            tiger_view.postDelayed(timerTask, 4000)
        }
    }

    private fun updateBettingStatus(drawable: Drawable) {
        iv_betting_status.run {
            visible()
            load(drawable)
            // Grows the badge to 1.1 over 1500 ms. onAnimEnd then hides it and sets it back to
            // 0.9, so the next run grows from 0.9.
            animate()
                .scaleY(1.1f)
                .scaleX(1.1f)
                .setDuration(1500)
                .withEndAction {
                    onAnimEnd(this@run)
                }.start()
        }
    }

    private fun onAnimEnd(view: ImageView) {
        iv_betting_status.gone()
        view.scaleX = 0.9f
        view.scaleY = 0.9f
    }

    /**
     * The first result also triggers the one-time chip binding, which uses the expect set just
     * before it.
     */
    private fun handleGameResult(it: GameResultEntity) {
        if (showResult) {
            expect = it.expect ?: ""
            tiger_view.run {
                showPhaseNumber(it); this.expect = this@GameBettingTigerDetailActivity.expect
            }
        }
        refreshBettingItems()
        it.down_time?.run {
            // down_time is parsed with toInt and restarts the countdown on every result.
            vm.startCountDown(this@GameBettingTigerDetailActivity, this.toInt(), firstJoin)
        }
    }

    private fun setShowResult(value: Boolean = true) {
        // Every call, with either value, also asks for the last game result.
        showResult = value; vm.doGetLastGameResult(gameName ?: "")
    }

    /**
     * lastTime holds the group id read in loadGameInfo and serves as the room id here.
     */
    private fun exitGameEvent() = vm.joinGame(Ext.GameEvent.ExitGame.event, lastTime, gameName ?: "")

    private fun exitRoom() {
        LogUtils.i("exitRoom")
        AppIMHelper.leaveRoom(lastTime.toString(), this)
        exitGameEvent()
    }

    private fun joinGame() = vm.joinGame(Ext.GameEvent.JoinGame.event, lastTime, gameName ?: "")
    private fun loadHistory() {
        setShowResult(); vm.getHistoryList(gameName ?: "")
    }

    private fun initTigerView() {
        EffectTools.loadGameEffect(EffectTools.GameEffect.TigerGame)
        // Runs the start sequence in order: unmute, background sound, liveId, history, then the IM
        // room join. joinGame is sent only from the join callback.
        tiger_view.onInit = {
            EffectTools.setMute(false)
            EffectTools.playBackground()
            tiger_view.liveId = lastTime
            loadHistory()
            AppIMHelper.joinRoom(
                gameIntent.group?.groupId ?: "",
                this,
                { joinGame() }
            )
            LogUtils.dTag("NewCattleGameDialogFragment", "tiger_view.post")
        }
    }

    private fun setupTigerCallbacks() {
        tiger_view.run {
            // Returns whether tiger_view may accept the chip. It rejects the bet when betting is
            // closed or the balance is short, and otherwise sends the bet with the current expect.
            // The !! needs bettingStatus to already hold a value.
            canBetting = { item ->
                when {
                    vm.bettingStatus.value!!.canBetting.not() -> {
                        this@GameBettingTigerDetailActivity.toast(
                            this@GameBettingTigerDetailActivity.string(R.string.toast_can_betting)
                        )
                        false
                    }

                    !canAfford(item.money) -> {
                        this@GameBettingTigerDetailActivity.toast(
                            this@GameBettingTigerDetailActivity.string(R.string.insufficientBalance)
                        ); false
                    }

                    else -> {
                        vm.doBetting(item, lastTime, 0, gameName ?: "", this@GameBettingTigerDetailActivity.expect); true
                    }
                }
            }
            onRechargeClick = { RechargeNewActivity.start(this@GameBettingTigerDetailActivity) }
            onUserClick = {
                XPopup.Builder(this@GameBettingTigerDetailActivity)
                    .setCustomView(MainOnlineUserPopup(this@GameBettingTigerDetailActivity, lastTime, gameName ?: ""))
                    .show()
            }
            // After a result finishes, this re-enables showResult, reapplies the cached game
            // result and reloads history.
            onEnd = {
                showResult = true
                vm.gameResult.value?.let { result ->
                    this@GameBettingTigerDetailActivity.expect = result.expect ?: ""
                    tiger_view.showPhaseNumber(result)
                    tiger_view.expect = this@GameBettingTigerDetailActivity.expect
                }
                vm.getHistoryList(gameName ?: "")
            }
        }
    }

    private fun refreshBettingItems() {
        // Later game results return here without rebinding.
        if (initialized) return
        initialized = true
        tiger_view.liveId = lastTime
        LotteryPowerUtils.buildLotteryCpVo(lotteryPowerNewItem)?.let {
            LogUtils.dTag("NewCattleGameDialogFragment", "itemByName")
            // Example: with expect "123" and lastTime 88, every bet item of the first tab gets
            // expect "123" and liveId 88 before the chips are bound.
            it.tabItems[0].betItems.forEach { betItem -> betItem.expect = expect; betItem.liveId = lastTime }
            tiger_view.bindChipRects(it.tabItems[0].betItems)
            setupTigerCallbacks()
        }

        tiger_view.getHistoryData()
    }

    /**
     * The screen counts as invalid when no cp vo could be built or liveGame was never assigned.
     */
    private fun isInvalid() = lotteryCpVo == null || !::liveGame.isInitialized
    private fun fetchLatestResult() {
        vm.getAllLotteryLatestResult()
    }

    private fun initStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setLight(this, true)
    }

    fun refreshGoldCoin() {
        // Spins the refresh icon two full turns over 2.5 s while the user info request runs.
        ObjectAnimator.ofFloat(statusIcon, "Rotation", 0f, 720f)
            .apply {
                duration = 2500
                start()
            }
        ApiClient.getInstance().getUserInfo(tag, -1L, object : HttpCallback<String?>() {
            override fun onResponse(code: Int, msg: String?, data: String?) {
                // The cache list is cleared on every response, whatever its code.
                PlayLiveActivity.cacheList.clear()
                when(code){
                    200 -> {
                        UserManager.getInstance().saveUser(data)
                        // The gold coin value is turned into a string and then parsed as a double
                        // for money formatting.
                        val sss = UserManager.getInstance().user.goldCoin.toString() + ""
                        findViewById<TextView>(com.pandalive.ulive.R.id.tvGoldCoin).text = NumberFormats.formatMoney(sss.toDouble())
                    }
                    // 993 shows the account-stopped text; every other non-200 code shows the
                    // server message, and both reset the account (the user is logged out).
                    993 -> {
                        UserManager.getInstance().logout()
                        ToastUtils.showToast(getString(R.string.accountStop))
                    }
                    else -> {
                        UserManager.getInstance().logout()
                        ToastUtils.showToast(msg)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Compared with vm.minuteTab.errCode to tell resolving a bet apart from placing one.
         */
        private const val ERR_CODE_RESOLVE_BET = "-1"
    }
}

/*
 * Runs the bull-fight betting table screen: it reads the game config from the launching intent and
 * feeds ViewModel LiveData and socket pushes into the `poker_view` table. Once `poker_view`
 * reports init, `initGameData` observes the last game result, joins the game and loads history;
 * the IM room join follows in the same callback. `onGameResult` sets `currentExpect` and starts
 * the countdown, and a countdown at zero schedules a fetch of all latest results. A result
 * matching `lotteryName` starts the deal animation, and `onEnd` then re-syncs the round number,
 * history and balance. `currentExpect`, `expectUpdateEnabled` and `openEntity` are shared by the
 * socket handlers and the observers.
 */
package com.live.fox.ui.gamedetail

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.lifecycle.Observer
import api.client.ApiClient
import events.MessageBus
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
import com.live.fox.data.entity.response.LotteryCpVO
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.tools.BlinkAnimator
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
import com.live.fox.vm.NewCattleVM
import com.yichen.androidktx.core.doOnceIn
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.gone
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.core.visible
import app.livechat.AppIMHelper
import kotlinx.android.synthetic.main.game_betting_detail_cattle_activity.*
import com.lxj.xpopup.XPopup
import app.user.UserManager

/**
 * 斗牛游戏下注详情页
 */
class GameBettingCattleDetailActivity : CommonLotteryVMActivity() {
    /**
     * Created lazily, so the ViewModel is only obtained when first touched by `observeViewModel`
     * or a callback.
     */
    private val viewModel: NewCattleVM by lazy {
        getVM(NewCattleVM::class.java)
    }

    // ========== 彩种核心数据 ==========
    /** 通过 Intent 传递的游戏配置（彩种、分组、电力值等） */
    private val gameIntentBean: GameIntentBean by lazy {
        // The launching intent must carry a `GameIntentBean` under this key; the cast fails
        // otherwise.
        intent.getSerializableExtra("gameIntentBean") as GameIntentBean
    }

    /** 当前彩种配置 LiveGame（从 gameIntentBean 中提取） */
    private lateinit var liveGame: LiveGame

    /** 彩种电力相关配置 */
    private var lotteryPowerItem: LotteryPowerNewItem? = null

    /** 彩种名称（用于 Socket 消息过滤和状态匹配） */
    private var lotteryName: String? = null

    /** 动态筹码配置（由 [LotteryPowerUtils.buildLotteryCpVo] 构建） */
    private val lotteryCpVo: LotteryCpVO? by lazy {
        // Lazy, so it is built on first access, which is in `loadIntentData` right after
        // `lotteryPowerItem` is assigned; any earlier access would build it from null.
        LotteryPowerUtils.buildLotteryCpVo(lotteryPowerItem)
    }

    // ========== 当前期数与控制 ==========
    /** 当前期号（下注/结果匹配的核心标识） */
    private var currentExpect: String = ""

    /** 是否允许自动更新期号（收到 LS 开奖结果后禁止自动更新） */
    private var expectUpdateEnabled = true

    /** 首次进入标记（用于显示首次加入提示） */
    private var firstJoin: Boolean = true

    /** 期号是否已初始化发牌界面（防重复） */
    private var expectInitialized = false

    /** 当前最新开奖结果（用于补发开奖动画） */
    private var openEntity: OpenEntity? = null

    // ========== 生命周期 ==========

    override fun getLayoutId(): Int = R.layout.game_betting_detail_cattle_activity

    /**
     * Wires the back and settings buttons; both leave the room before closing the screen.
     */
    override fun initData() {
        with(EffectTools) {
            iv_back.clickWithSound {
                exitRoom()
                finish()
            }
            iv_setting.clickWithSound {
                val activity = this@GameBettingCattleDetailActivity
                // Picking another game in the settings popup posts its Chinese name on the
                // "SelectGame" bus, then leaves the room and closes this screen.
                XPopup.Builder(activity)
                    .setDismissOnTouchOutside(false)
                    .setContent(
                        NewMainSettingPopup(
                            activity,
                            liveGame.playMethod ?: "",
                            "brnn",
                            clickLiveGame = { game ->
                                MessageBus.get("SelectGame").post(game.chinese)
                                exitRoom()
                                finish()
                            }
                        )
                    )
                    .show()
            }
        }
    }

    override fun initView() {
        super.initView()
        initWindow()
        loadIntentData()
        // Fails when the chip config could not be built from the power item.
        if (isDataInvalid()) {
            finish()
        }
        observeViewModel()
        initPokerView()
        refreshGoldCoin()
    }

    /**
     * The back handler lets the default close run first, then sends the room and game exit
     * notices.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitRoom()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending latest-result fetch queued by the countdown, so it cannot run after
        // the screen is gone.
        poker_view.removeCallbacks(pokerRunnable)
        poker_view.cancelJob()
        EffectTools.release()
    }

    // ========== 私有方法：初始化与数据加载 ==========

    /** 初始化窗口（透明状态栏 + 亮色状态栏图标） */
    private fun initWindow() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightStatusBar(this, true)
    }

    /**
     * 从 Intent 加载彩种配置。
     * 设置 liveGame、lotteryCpVo、lotteryName、lastTime（group 作为 Socket 房间 ID）。
     */
    private fun loadIntentData() {
        // Must run before anything reads `liveGame` or `lotteryCpVo`.
        liveGame = gameIntentBean.liveGame
        lotteryPowerItem = gameIntentBean.lotteryPowerNewItem
        lotteryCpVo?.lotteryTitle = "${liveGame.name}"
        lotteryName = liveGame.name
        // `groupId` must be a numeric string; the value then serves as the live ID, the IM room ID
        // and the game channel ID.
        lastTime = gameIntentBean.group.groupId.toLong()
    }

    /** 注册 ViewModel 的 5 个 LiveData 观察回调（见"观察者回调"区域） */
    private fun observeViewModel() {
        // The five observers are bound here; the last-game-result observer is bound later in
        // `initGameData`, after the table is ready.
        viewModel.timeStatusData.observe(this, Observer { onTimeStatusChanged(it) })
        viewModel.lotteryResultsData.observe(this, Observer { onLotteryResultListChanged(it) })
        viewModel.bettingStatusData.observe(this, Observer { onBettingStatusChanged(it) })
        viewModel.betResultData.observe(this, Observer { onMinuteTabChanged(it) })
        viewModel.historyData.observe(this, Observer { onPokerListChanged(it) })
    }

    // ========== 观察者回调：ViewModel LiveData 对应 ==========
    // onTimeStatusChanged        — 倒计时状态变化
    // onLotteryResultListChanged — 各彩种最新开奖结果变化
    // onBettingStatusChanged     — 下注资格状态变化（可下注/封盘中）
    // onMinuteTabChanged         — 下注结果
    // onPokerListChanged         — 列表数据更新

    /**
     * 处理倒计时状态变化。
     * - 更新状态文本
     * - 更新时间文本
     * - 倒计时 3 到 1 秒时触发闪烁特效
     * - 倒计时结束（time <= 0）时延迟 4 秒拉取最新开奖结果
     */
    private fun onTimeStatusChanged(status: NewCattleVM.TimeStatus) {
        tv_status.text = status.strName
        tv_time.text = Ext.formatTime(status.time)

        // 倒计时 3 到 1 时触发闪烁特效，营造紧迫感
        if ((3 downTo 1).contains(status.time)) BlinkAnimator.start(fl_time)

        // 倒计时结束，4 秒后拉取最新开奖结果
        if (status.time <= 0) {
            // Every tick with time at or below zero queues another post of the same runnable;
            // `onDestroy` removes all pending ones.
            poker_view.postDelayed(pokerRunnable, 4000)
        }
    }

    /**
     * 处理各彩种最新开奖结果变化。
     * - 匹配当前彩种名称后在牌桌展示开奖结果
     * - 若已保存的 openEntity 期号一致则补发
     */
    private fun onLotteryResultListChanged(list: List<LsResult?>?) {
        list?.forEach {
            it ?: return@forEach
            // The list holds results for many games; only the one whose name equals `lotteryName`
            // is used.
            if (it.lotteryName != lotteryName) return@forEach
            // 2000ms 内只执行一次，防止重复更新
            doOnceIn("updateResult", 2000) {
                val newItem = NewCattleResultEntity(
                    description = it.description,
                    expect = it.expect,
                    manager = null,
                    name = it.lotteryName,
                    nickName = it.nickName,
                    protocol = null,
                    resultList = it.lotteryResult
                )
                // Stops `onGameResult` from overwriting `currentExpect` during the deal, and
                // re-requests the last result so its observer starts the next countdown.
                setExpectUpdateEnabled(false)
                poker_view.launchPoker(newItem)
                // `openEntity` comes from `onLotteryPush`; it is replayed only when its round
                // matches the one being dealt.
                if (newItem.expect == openEntity?.expect) {
                    openEntity?.let { poker_view.setMsgList(it) }
                }
            }
        }
    }

    /**
     * 处理下注状态变化。
     * - 首次进入且非下注中：显示首次加入提示
     * - 否则隐藏提示，显示下注状态图（开始下注/封盘）
     */
    private fun onBettingStatusChanged(status: NewCattleVM.BettingStatus) {
        // `firstJoin` is true only for the first emission; e.g. a first status with `canBetting`
        // false shows the join hint and no status image, while every later emission takes the else
        // branch.
        if (firstJoin && !status.canBetting) {
            fl_first_join.visible()
        } else {
            fl_first_join.gone()
            showBettingStatus(status.drawable())
        }
        firstJoin = false
    }

    /**
     * 处理下注结果。
     * - errCode 为 "-1" 时按下注失败处理
     * - 否则将该笔下注加入牌桌（uid + expect + 金额）
     */
    private fun onMinuteTabChanged(item: MinuteTabItem) {
        // "-1" is treated as a failed bet, so the chip is taken back; any other code adds the bet
        // as the current user's own, flagged with true.
        if (viewModel.betResultData.errCode == "-1") {
            poker_view.collectChip(item.money.toDouble(), item.chineseTitle)
        } else {
            poker_view.addBetting(
                BettingItemEntity(
                    num = item.chineseTitle,
                    money = item.money.toDouble(),
                    uid = UserManager.getInstance().user.uid,
                    expect = currentExpect
                ), true
            )
        }
    }

    /** 列表数据更新后刷新牌桌展示 */
    private fun onPokerListChanged(list: List<AwardResultEntity>?) {
        // A null list leaves the table as it is.
        if (list != null) poker_view.setAwardResults(list)
    }

    // ========== UI 辅助：下注状态显示 ==========

    /**
     * 显示下注状态图动画（开始下注/封盘）。
     * 动画：显示 → 放大至 110% → 结束后隐藏并恢复缩放
     */
    private fun showBettingStatus(drawable: Drawable?) {
        iv_betting_status.visible()
        iv_betting_status.load(drawable)
        // After the first run, the scale starts from the 0.9 set in `hideBettingStatus`, so each
        // showing grows from 0.9 to 1.1 over 1.5 s.
        iv_betting_status.animate().scaleY(1.1f).scaleX(1.1f).setDuration(1500)
            .withEndAction { hideBettingStatus() }
            .start()
    }

    /** 动画结束后隐藏下注状态图，恢复 scale=0.9 供下次缩放使用 */
    private fun hideBettingStatus() {
        iv_betting_status.gone()
        iv_betting_status.scaleX = 0.9f
        iv_betting_status.scaleY = 0.9f
    }

    // ========== 开奖结果处理 ==========

    /**
     * 处理最新开奖结果。
     * - 同步期号及期号显示（"第N期"）
     * - 初始化牌桌
     * - 设置下一局倒计时
     */
    private fun onGameResult(entity: GameResultEntity) {
        // While disabled, only the one-time table setup and the countdown run; the round number is
        // then advanced in `onEnd`.
        if (expectUpdateEnabled) {
            currentExpect = entity.expect ?: ""
            // Shows the end round with the localized round suffix appended.
            tv_whole.text = entity.endExpect + "${string(R.string.phase_number)}"
            poker_view.expect = currentExpect
        }
        // Safe to call on every result because `setupPokerView` returns early after its first run.
        setupPokerView()
        // `firstJoin` is passed through so the countdown can tell the first round apart.
        entity.down_time?.let { viewModel.startCountDown(this, it.toInt(), firstJoin) }
    }

    /** 切换是否自动更新期号，并重新拉取最新开奖结果 */
    private fun setExpectUpdateEnabled(enabled: Boolean = true) {
        expectUpdateEnabled = enabled
        // Both enabling and disabling trigger a fresh last-result request, whose observer feeds
        // `onGameResult`.
        viewModel.loadLastGameResult(lotteryName ?: "")
    }

    /** 发送退出游戏 Socket 通知给后端 */
    private fun sendExitGame() {
        viewModel.joinGame(Ext.GameEvent.ExitGame.event, lastTime, lotteryName ?: "")
    }

    /** 退出房间：离开 IM 房间 + 发送退出游戏消息 */
    private fun exitRoom() {
        LogUtils.i("exitRoom")
        // The room ID is `lastTime` as text, the same group ID used for joining.
        AppIMHelper.leaveRoom(lastTime.toString(), this)
        sendExitGame()
    }

    /** 初始化游戏数据（PokerView 初始化完成后调用） */
    private fun initGameData() {
        // Bound only after the table is initialized, so results cannot reach an uninitialized
        // `poker_view`.
        viewModel.lastGameResultData.observe(this, Observer { onGameResultChanged(it) })
        setExpectUpdateEnabled()
        // The join notice is sent here and again from the IM join callback in `initPokerView`.
        sendJoinGame()
        viewModel.loadHistory(lotteryName ?: "")
    }

    private fun onGameResultChanged(entity: GameResultEntity?) {
        if (entity != null) {
            onGameResult(entity)
        }
    }

    /** 页面数据是否缺失 */
    private fun isDataInvalid(): Boolean = lotteryCpVo == null || !::liveGame.isInitialized

    /** 发送加入游戏 Socket 通知给后端，让后端知道该用户进入了某个彩种。 */
    private fun sendJoinGame() {
        viewModel.joinGame(Ext.GameEvent.JoinGame.event, lastTime, lotteryName ?: "")
    }

    /** 初始化牌桌：设置 PokerView 初始化回调，完成后加载游戏数据并加入房间 */
    private fun initPokerView() {
        EffectTools.loadEffect(EffectTools.GameEffect.CattleGame)
        // Everything that needs a ready table runs inside this callback rather than directly in
        // `initView`.
        poker_view.onInit = {
            EffectTools.setSoundEnabled(false)
            EffectTools.play()
            poker_view.liveId = lastTime
            initGameData()
            // 加入 IM 群组，回调中发送加入游戏消息
            AppIMHelper.joinRoom(gameIntentBean.group?.groupId ?: "", this, { sendJoinGame() })
            LogUtils.dTag(
                "NewCattleGameDialogFragment", "poker_view.post"
            )
        }
    }

    /**
     * Queued by the countdown and removed in `onDestroy`.
     */
    private var pokerRunnable = Runnable { viewModel.loadAllLotteryLatestResult() }

    /** 初始化发牌界面：设置筹码配置、事件回调、加载历史开奖记录（只执行一次） */
    private fun setupPokerView() {
        // One-shot guard; chip layout and callbacks are bound only on the first result.
        if (expectInitialized) return
        expectInitialized = true
        poker_view.liveId = lastTime
        lotteryCpVo?.let { vo ->
            vo.tabItems.forEach {
                // Only the first bet item of each tab is stamped, and only with the round known at
                // first setup.
                it.betItems[0].expect = currentExpect
                it.betItems[0].liveId = lastTime
            }
            // When `lotteryCpVo` is null, no chip areas are laid out and no table callbacks are
            // bound.
            poker_view.setChipsRects(vo.tabItems)
            bindPokerCallbacks()
        }
        poker_view.getHistoryData()
    }

    private fun bindPokerCallbacks() {
        // Returning true lets the table place the chip; the server outcome comes back through
        // `betResultData` into `onMinuteTabChanged`.
        poker_view.canBetting = { item ->
            when {
                // 当前不可下注（如封盘）
                !viewModel.bettingStatusData.value!!.canBetting -> {
                    toast(string(R.string.toast_can_betting))
                    false
                }
                // 余额不足
                !poker_view.hasEnoughGold(item.money.toDouble()) -> {
                    toast(string(R.string.insufficientBalance))
                    false
                }
                // 可以下注
                else -> {
                    viewModel.doBetting(
                        item, liveId = lastTime,
                        anchorId = 0,
                        lotteryName = lotteryName ?: "",
                        expect = currentExpect
                    )
                    true
                }
            }
        }
        poker_view.onRechargeClick = {
            RechargeNewActivity.start(this)
        }
        poker_view.onUserClick = {
            XPopup.Builder(this)
                .setContent(MainOnlineUserPopup(this, lastTime, lotteryName ?: ""))
                .show()
        }
        // Runs after a deal ends. Once the first result arrives, `expectUpdateEnabled` stays
        // false, so from then on this is what advances `currentExpect`, using the result cached by
        // the request made in `setExpectUpdateEnabled(false)`.
        poker_view.onEnd = {
            viewModel.lastGameResultData.value?.let {
                currentExpect = it.expect ?: ""
                tv_whole.text = it.endExpect + "${string(R.string.phase_number)}"
                poker_view.expect = currentExpect
            }
            viewModel.loadHistory(lotteryName ?: "")
            refreshGoldCoin()
        }
    }

    // ========== Socket 消息处理 ==========
    // onPushObject    — 在线用户推送
    // onLotteryPush   — 当期开奖结果推送
    // onLotteryResult — 他人投注推送

    /**
     * 处理 Socket 推送的在线用户。
     * 解析 JSON 为 OnlineUserEntity，更新牌桌在线用户展示。
     */
    override fun onPushObject(json: String?) {
        // The date format only affects date fields in the payload; a null payload passes null to
        // the table.
        super.onPushObject(json)
        var entity: OnlineUserEntity? = null
        if (json != null) {
            val builder = GsonBuilder()
            val gson =
                builder.setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            entity = gson.fromJson(json, object : TypeToken<OnlineUserEntity?>() {}.type)
        }
        poker_view.setOnlineUsers(entity)
    }

    /** 返回请求标识 */
    override fun getRequestTag(): String = TAG
    /**
     * Also tags the balance request in `refreshGoldCoin`.
     */
    private val TAG = "GameBettingCattleDetailActivity"

    /**
     * 处理 Socket 推送的当期开奖结果（OpenEntity）。
     * 解析 JSON 保存 openEntity，等待最新开奖结果到达后补发。
     */
    override fun onLotteryPush(json: String?) {
        super.onLotteryPush(json)
        var entity: OpenEntity? = null
        if (json != null) {
            val builder = GsonBuilder()
            val gson =
                builder.setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            entity = gson.fromJson(json, object : TypeToken<OpenEntity?>() {}.type)
            if (entity != null) {
                // Pushes for other games are dropped, leaving any stored `openEntity` untouched.
                if (entity.name != lotteryName) return
                // Only stored here; it is shown when `onLotteryResultListChanged` deals the same
                // round.
                openEntity = entity
            }
        }
    }

    /**
     * 处理 Socket 推送的他人投注。
     * 非自己下注的投注记录，解析后加入牌桌展示。
     */
    override fun onLotteryResult(json: String?) {
        super.onLotteryResult(json)
        var entity: UserBettingEntity? = null
        if (json != null) {
            val builder = GsonBuilder()
            val gson =
                builder.setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            entity = gson.fromJson(json, object : TypeToken<UserBettingEntity?>() {}.type)
            if (entity != null) {
                if (entity.name != lotteryName) return
                // The user's own bets are skipped because `onMinuteTabChanged` already adds them
                // locally.
                if (entity.uid == UserManager.getInstance().user.uid) return
                if (entity.payList != null && entity.payList!!.isNotEmpty()) {
                    // Only the first pay item is shown; e.g. a push with three items adds just the
                    // first.
                    val item = entity.payList!![0]
                    item.uid = entity.uid
                    // Stamped with the locally tracked round, not a round taken from the push.
                    item.expect = currentExpect
                    poker_view.addBetting(item)
                }
            }
        }
    }

    // ========== 网络请求 ==========

    /** 刷新用户金币余额 */
    fun refreshGoldCoin() {
        // Spins the status icon two full turns over 2.5 s as a refresh cue, whatever the request
        // outcome.
        val animators = ObjectAnimator.ofFloat(statusIcon, "Rotation", 0f, 720f)
        animators.setDuration(2500)
        animators.start()
        ApiClient.getInstance().getUserInfo(TAG, -1L, object : HttpCallback<String?>() {
            override fun onResult(code: Int, msg: String?, data: String?) {
                // Cleared on every response, whether or not it succeeded.
                PlayLiveActivity.cacheList.clear()
                if (code == 200) {
                    UserManager.getInstance().saveUser(data)
                    val user = UserManager.getInstance().user
                    // The coin value goes through a string before parsing to a double for money
                    // formatting.
                    val goldCoinStr = "" + user.goldCoin
                    findViewById<TextView>(com.pandalive.ulive.R.id.tvGoldCoin).text =
                        NumberFormats.formatMoney(goldCoinStr.toDouble())
                } else {
                    // Any non-200 reply logs the user out; code 993 shows the account-stopped
                    // message, and other codes show the server message.
                    UserManager.getInstance().logout()
                    if (code == 993) {
                        ToastUtils.showToast(getString(R.string.accountStop))
                    } else {
                        ToastUtils.showToast(msg)
                    }
                }
            }
        })
    }

    companion object
}

/*
 * Runs a tiger lottery betting game as a dialog inside a live room, tying a TigerBettingView
 * widget to a TigerCattleVM view model, a TigerGamePresenter, socket messages from MessageCenter
 * and HTTP history from LotteryApi. newInstance packs the game, live and anchor ids and the
 * lottery item into arguments. onViewCreated checks them and observes the view model. Once the
 * widget's onInit fires, the fragment fetches the current game result, loads history, reports
 * joining and starts listening for messages. Each game result sets the period number `expect`,
 * binds bet items once and starts the countdown; countdown states drive the widget and a delayed
 * history reload. All widget access goes through findCachedView, whose cache is cleared in
 * onDestroyView.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.live.fox.R
import com.live.fox.common.BaseLotteryDialogFragment
import com.live.fox.common.CommonApp
import com.live.fox.common.HttpCallback
import com.live.fox.common.LiveRoomFragment
import com.live.fox.common.TigerGamePresenter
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
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.LotteryPowerUtils
import com.live.fox.vm.TigerCattleVM
import com.live.fox.widget.TigerBettingView
import com.yichen.androidktx.core.doOnceIn
import com.yichen.androidktx.core.fromJson
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.gone
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.core.visible
import com.yichen.androidktx.widget.ShapeFrameLayout
import listener.TigerMessageListener
import api.client.LotteryApi
import api.client.ApiBase
import app.user.MessageCenter
import app.user.UserManager
import bet.BetManager
import mvp.PresenterBinding
import com.lxj.xpopup.XPopup

/**
 * The annotation names TigerGamePresenter as the presenter type; the fragment reaches it through
 * the inherited nullable `presenter` property.
 */
@PresenterBinding(TigerGamePresenter::class)
class TigerGameDialogFragment : BaseLotteryDialogFragment<TigerGamePresenter>(),
    TigerMessageListener {
    /**
     * Copied from liveGame.name inside onInit and null before that; it is the key used to match
     * open, reward and history messages, and it is sent in requests.
     */
    private var lotteryName: String? = null
    /**
     * Current period number, empty until the first game result; handleGameResult (when allowed)
     * and onEnd set it, and it is stamped on bet items and on placed bets.
     */
    private var expect: String = ""
    /**
     * Filled from lotteryBetEntity.chips in hasInvalidArgs; its name and playMethod are read
     * later.
     */
    private var liveGame: LiveGame? = null
    /**
     * Maps view ids to views found under the root; only non-null lookups are stored, so a missing
     * id is searched again on every call.
     */
    private val viewIdCache = mutableMapOf<Int, View?>()

    /**
     * 新加入
     */
    private var firstJoin = true


    /**
     * Guards setupBetItems so bet items and listeners are bound only once, although game results
     * arrive repeatedly.
     */
    private var initialized = false
    /**
     * Latest open message whose name matched this lottery; it is pushed to the widget only when a
     * history result with the same expect arrives.
     */
    private var openEntity: OpenEntity? = null
    /**
     * Last result from the presenter, kept so onEnd can show its phase number again after the
     * widget finishes.
     */
    private var gameResult: GameResultEntity? = null
    /**
     * Set directly on the instance in newInstance rather than through arguments; invoked when the
     * settings popup picks another game.
     */
    private var clickNewGame: ((LiveGame) -> Unit)? = null
    companion object{
        @JvmStatic
        fun newInstance(
            liveGame: LiveGame?, anchorId: Long, liveId: Long,
            itemByName: LotteryPowerNewItem?, clickNewGame: ((LiveGame) -> Unit)
        ): TigerGameDialogFragment {
            // The bet entity carries the game as chips plus liveId and anchorId, and is stored as
            // JSON under "NewCattleGameDialogFragment", the key the lazy lotteryBetEntity reads
            // back.
            val fragment = TigerGameDialogFragment()
            val bundle = Bundle()
            val lotteryBetEntity = LotteryBetEntity()
            lotteryBetEntity.setChips(liveGame)
            lotteryBetEntity.setLiveId(liveId)
            lotteryBetEntity.setAnchorId(anchorId)
            bundle.putString(
                "NewCattleGameDialogFragment",
                lotteryBetEntity.toJson()
            )
            // A null itemByName stores a null string, so lotteryPowerNewItem later resolves to
            // null.
            bundle.putString("lottery", itemByName?.toJson())
            fragment.arguments = bundle
            fragment.clickNewGame = clickNewGame
            // Registers the new dialog in the shared LiveRoomFragment.dialogFragments list before
            // it is shown.
            LiveRoomFragment.dialogFragments.add(fragment)
            return fragment
        }
    }

    /**
     * Serves as the fragment tag name and as the request tag for the history call.
     */
    private val logTag: String = "NewTigerGameDialogFragment"

    // 为 false 时不根据期号结果刷新期号
    private var allowCpGamePhaseResult = true
    /**
     * Created lazily on first use; supplies countdown state, betting status and bet item events.
     */
    private val viewModel by lazy { getVM(TigerCattleVM::class.java) }

    //游戏投注信息
    private val lotteryBetEntity by lazy {
        // The non-null assertion throws if the argument is missing or parses to null, so this
        // fails before hasInvalidArgs can compare it with null.
        val new =
            requireArguments().getString("NewCattleGameDialogFragment")
        new?.fromJson<LotteryBetEntity>()!!
    }

    //游戏详细信息
    private val lotteryPowerNewItem by lazy {
        // Null when the argument is absent or null; buildLotteryCpVo then receives null.
        requireArguments().getString("lottery")?.fromJson<LotteryPowerNewItem>()
    }

    override fun getTagName(): String = logTag

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog1 = Dialog(requireActivity(), R.style.DialogDefault)
        // The styled dialog is handed to the presenter, and whatever initDialog returns becomes
        // the dialog shown.
        return presenter!!.initDialog(dialog1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tiger_game, container, false)

    /**
     * Teardown runs while the cache still holds tiger_view: removing postedRunnable needs the same
     * instance that was posted, and the cache is cleared only after super so later lookups do not
     * return views from the destroyed hierarchy.
     */
    override fun onDestroyView() {
        CommonApp.channelName = ""
        BetManager.getInstance().release()
        //清除ps消息监听
        MessageCenter.getInstance().removeMessageReceivedListener(this)
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.removeCallbacks(postedRunnable)
        super.onDestroyView()
        clearViewCache()
    }



    /**
     * On dismiss the widget's result job is cancelled and an ExitGame event is sent with liveId
     * and lotteryName.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.cancelResultJob()
        presenter?.exitGame(
            mapOf(
                "status" to Ext.GameEvent.ExitGame.event,
                "liveId" to liveId,
                "lotteryName" to lotteryName,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Invalid arguments dismiss the dialog before any observer or listener is attached.
        if( hasInvalidArgs()){
            dismiss()
            return
        }
        observeViewModel()

        // Setup is deferred to the widget's onInit callback, so data loading and message listening
        // start only once the widget reports itself ready; liveId and anchorId are inherited
        // fields filled from the argument entity.
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.onInit = {
            EffectTools.setInGame(true)
            lotteryName = liveGame?.name
            liveId = lotteryBetEntity.liveId
            anchorId = lotteryBetEntity.anchorId
            loadInitialData()
            MessageCenter.getInstance().addMessageListener(this)
            LogUtils.dTag("NewCattleGameDialogFragment", "tiger_view.post")
        }
        LogUtils.dTag("NewCattleGameDialogFragment", "onViewCreated")
    }

    /**
     * Wires the widget's callbacks; canBetting returns true only after the bet has been handed to
     * the view model.
     */
    private fun bindBettingListeners() {
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.canBetting = setCanBetting@{
            // The `!!` throws if no betting status has been posted yet.
            if (!viewModel.bettingStatus.value!!.canBetting) {
                toast(string(R.string.toast_can_betting))
                return@setCanBetting false
            }
            // Example: a bet of 50 goes to the view model only if canAfford(50.0) is true;
            // otherwise a balance toast appears and the widget gets false.
            if (findCachedView<TigerBettingView>(R.id.tiger_view)!!.canAfford(it.money.toDouble())) {
                viewModel.doBetting(it, liveId, anchorId, lotteryName ?: "", expect)
                true
            } else {
                toast(string(R.string.insufficientBalance))
                return@setCanBetting false
            }
        }
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.onRechargeClick = {
            RechargeNewActivity.start(requireContext())
        }
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.onSetting = {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .maxHeight(requireView().height)
                .asCustom(
                    NewSettingPopup(
                        requireActivity(), liveGame?.playMethod
                            ?: "", lotteryName ?: ""
                    ) {
                        // The selected game goes to the caller first, then this dialog closes.
                        clickNewGame?.invoke(it)
                        this@TigerGameDialogFragment.dismiss()
                    }
                )
                .show()
        }
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.onUserClick = {
            XPopup.Builder(
                requireContext()
            )
                .asCustom(OnlineUserPopup(requireActivity(), liveId, lotteryName ?: ""))
                .show()
        }
        // When the widget signals the end, the stored result's expect and phase number are applied
        // if the fragment is still added; history reloads in either case.
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.onEnd = {
            if (isAdded) {
                gameResult?.let {
                    expect = gameResult?.expect ?: ""
                    findCachedView<TigerBettingView>(R.id.tiger_view)!!.showPhaseNumber(it)
                    findCachedView<TigerBettingView>(R.id.tiger_view)!!.expect = expect
                }
            }

            loadLsResults()
        }
    }
    private fun setupBetItems() {
        // Setting the flag before building means a null build result is never retried.
        if (initialized) return
        initialized = true
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.liveId =
            liveId
        // If no CP value object can be built, no bet items or listeners are bound, but history is
        // still requested below.
        LotteryPowerUtils.buildLotteryCpVo(lotteryPowerNewItem)?.let {
            val lotteryCpVo = it
            LogUtils.dTag("NewCattleGameDialogFragment", "itemByName")
            // Only the first tab is used and cast to MinuteTabItem; each item is stamped with the
            // current expect and liveId before the widget binds its chip areas.
            with((lotteryCpVo.tabItems[0] as MinuteTabItem).betItems) {
                forEach {
                    it.expect = expect
                    it.liveId = liveId
                }

                findCachedView<TigerBettingView>(R.id.tiger_view)!!.bindChipRects(
                    (lotteryCpVo.tabItems[0] as MinuteTabItem).betItems
                )
                bindBettingListeners()
            }
        }

        findCachedView<TigerBettingView>(R.id.tiger_view)!!.getHistoryData()
    }

    private fun hasInvalidArgs(): Boolean {
        // Reading lotteryBetEntity here triggers its lazy parse, and liveGame is assigned as a
        // side effect that later code depends on.
        liveGame = lotteryBetEntity.chips
        return this.arguments == null || lotteryBetEntity == null || liveGame == null
    }

    private fun observeViewModel() {

        // Observers use the fragment as lifecycle owner and route each stream to one handler.
        viewModel.stateData.observe(this) { onBettingUpdate(it) }

        viewModel.bettingStatus.observe(this) { onBettingStatusChanged(it) }

        viewModel.minuteTab.observe(this) { onBetItemClicked(it) }
    }

    /**
     * A single instance is posted and removed by reference, which is why onDestroyView can cancel
     * a pending run.
     */
    private var postedRunnable = Runnable { detachPresenter() }

    private fun onBettingUpdate(cattleState: TigerCattleVM.CattleState) {
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.updateTimeStatus(cattleState)
        // 倒计时结束后延迟 4 秒执行
        if (cattleState.value <= 0) {
            findCachedView<TigerBettingView>(R.id.tiger_view)!!.postDelayed(postedRunnable,4000L)

        }
    }

    private fun onBettingStatusChanged(bettingStatus: TigerCattleVM.BettingStatus) {
        // Only the first status can show the first-join overlay, and only when betting is closed
        // at that moment; every other status hides it and animates the status icon.
        if (firstJoin && !bettingStatus.canBetting) {
            findCachedView<ShapeFrameLayout>(R.id.fl_first_join)!!.visible()
        }else{
            findCachedView<ShapeFrameLayout>(R.id.fl_first_join)!!.gone()
            showBettingStatus(bettingStatus.drawable())
        }
        firstJoin = false
    }

    private fun onBetItemClicked(item: MinuteTabItem) {
        // Error code "-1" routes the item to resolveBet with its money and title; any other code
        // places a new bet entity carrying money, title, the current user's uid and expect.
        if (viewModel.minuteTab.errCode == "-1") {
            findCachedView<TigerBettingView>(R.id.tiger_view)!!.resolveBet(
                item.money.toDouble(),
                item.chineseTitle
            )
        } else {
            findCachedView<TigerBettingView>(R.id.tiger_view)!!.placeBetItem(
                BettingItemEntity(
                    null,
                    null,
                    null,
                    null,
                    item.money.toDouble(),
                    null,
                    item.chineseTitle,
                    null,
                    null,
                    null,
                    null,
                    UserManager.getInstance().user.uid,
                    null,
                    null,
                    expect
                ),
                true
            )
        }
    }

    private fun showBettingStatus(drawable: Drawable?) {
        if (!isAdded) return

        // The icon scales up to 1.1 over 1500 ms, and the end action then hides it and sets it
        // back to 0.9, so each new status animates from the same size.
        findCachedView<ImageView>(R.id.iv_betting_status)!!.apply {
            visible()
            load(drawable)
            animate().scaleY(1.1f)
                .scaleX(1.1f)
                .setDuration(1500)
                .withEndAction { resetStatusIcon(this) }
                .start()
        }
    }

    private fun fetchCpResultInfo(shouldLaunchResult: Boolean = true) {
        // The flag is read when the presenter's result arrives in handleGameResult; with false,
        // that result still binds items and restarts the countdown but leaves expect and the phase
        // number unchanged.
        allowCpGamePhaseResult = shouldLaunchResult

        LogUtils.dTag(
            "NewCattleGameDialogFragment", "doGetCpResultInfo"
        )

        // The request carries the lottery name on top of the shared base parameters.
        val hashMap = ApiBase.createParams()
        with(hashMap) {
            put("name", this@TigerGameDialogFragment.lotteryName)
        }
        presenter?.fetchGameResult(hashMap)
    }

    private fun resetStatusIcon(imageView: ImageView) {
        if (!isAdded) return

        findCachedView<ImageView>(R.id.iv_betting_status)!!.gone()

        with(imageView){
            scaleX = 0.9f
            scaleY = 0.9f
        }
    }

    private fun handleGameResult(gameResultEntity: GameResultEntity) {
        // Results arriving after the fragment is detached are ignored.
        if (!isAdded) return
        if (allowCpGamePhaseResult) {
            expect = gameResultEntity.expect ?: ""
            findCachedView<TigerBettingView>(R.id.tiger_view)!!.showPhaseNumber(gameResultEntity)
            findCachedView<TigerBettingView>(R.id.tiger_view)!!.expect = expect
        }
        setupBetItems()
        // Without down_time no countdown starts; otherwise its value is converted to Int and
        // passed together with firstJoin.
        if (gameResultEntity.down_time != null) {
            val withFlowEvents = viewModel
            val intValue = gameResultEntity.down_time!!.toInt()
            withFlowEvents.startCountDown(this, intValue, firstJoin)
        }
    }

    private fun loadInitialData() {
        // Order: current result first (it binds bet items), then history, then the join report.
        fetchCpResultInfo()
        loadLsResults()
        reportJoinGame()
    }

    /**
     * Parses the open message with the shared date format and keeps it only when its name matches
     * this lottery; other lotteries' messages leave openEntity unchanged.
     */
    override fun onOpenMessage(s: String?) {
        super.onOpenMessage(s)
        s?.let {
            val gson: com.google.gson.Gson =
                com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
            val receivedEnvelope: OpenEntity? = gson.fromJson(
                it,
                object :
                    TypeToken<OpenEntity?>() {}.type
            )

            if (receivedEnvelope != null && receivedEnvelope.name == lotteryName) {
                openEntity = receivedEnvelope
            }
        }
    }

    override fun onGameResultString(s: String?) {
        super.onGameResultString(s)
        // Parses the online user list; unlike the other handlers there is no lottery name check,
        // and a null message passes null to the widget.
        val userContentList: OnlineUserEntity? = s?.let {
            val gson: com.google.gson.Gson =
                com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
            gson.fromJson<OnlineUserEntity>(
                it,
                object : TypeToken<OnlineUserEntity?>() {
                }.type
            )
        }
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.updateOnlineUsers(userContentList)
    }

    /**
     * Shows other players' bets: messages for other lotteries and those carrying the current
     * user's uid are ignored, and a null uid never matches, so such a message is shown.
     */
    override fun onRewardMessage(s: String?) {
        super.onRewardMessage(s)
        s?.let {
            val gson: com.google.gson.Gson =
                com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
            gson.fromJson<UserBettingEntity>(
                it,
                object :
                    TypeToken<UserBettingEntity?>() {}.type
            )
        }?.let {
            val userBettingEntity = it
            if (it.name != lotteryName) {
                return
            }

            var uid = userBettingEntity.uid

            if (uid?.toLong() == UserManager.getInstance().user.uid) {
                return
            }
            // Only the first payList entry is placed, after being stamped with the sender's uid
            // and this dialog's current expect.
            if (!userBettingEntity.payList.isNullOrEmpty()) {
                (userBettingEntity.payList.elementAt(0) as BettingItemEntity).apply {
                    this.uid = userBettingEntity.uid
                    this.expect = this@TigerGameDialogFragment.expect
                    findCachedView<TigerBettingView>(R.id.tiger_view)!!.placeBetItem(
                        this
                    )
                }


            }
        }
    }

    private fun loadLsResults() {
        // Requests history page 0 for this lottery; only result code 200 reaches the widget, and
        // other codes are dropped silently.
        LotteryApi.getInstance().getLotteryResultHistoryByName(
            logTag, lotteryName, 0,
            object :
                HttpCallback<List<LsResult>?>() {
                override fun onResponse(
                    resultCode: Int,
                    resultDesc: String?,
                    result: List<LsResult>?
                ) {
                    if (resultCode == 200) {
                        showLsResults(result)
                    }
                }
            })
    }

    /**
     * Each matching result runs through doOnceIn under the key "updateResult" with a 2000 ms
     * window, so several matching items in one list do not each relaunch the result.
     */
    override fun onLsResultsReceived(envelopes: List<LsResult>?) {
        envelopes?.forEach { item ->
            if(item!=null&&item.lotteryName==lotteryName){
                    doOnceIn("updateResult",2000L) {
                        val cattleResultEntity = NewCattleResultEntity(
                            item.description,
                            item.expect,
                            null,
                            item.lotteryName,
                            item.nickName,
                            null,
                            item.lotteryResult
                        )
                        // Refreshes the result info with false, so the countdown restarts without
                        // overwriting expect while the result animation plays.
                        fetchCpResultInfo(false)
                        findCachedView<TigerBettingView>(R.id.tiger_view)!!.launchResult(
                            cattleResultEntity
                        )
                        // Open data is applied only when its expect equals the launched result's
                        // expect.
                        if (cattleResultEntity.expect == openEntity?.expect) {
                            openEntity?.let {
                                findCachedView<TigerBettingView>(R.id.tiger_view)!!.setOpenData(
                                    it
                                )
                            }
                        }
                    }
                }
        }

    }

    private fun showLsResults(list: List<LsResult>?) {
        if (!isAdded) return

        // Only each result's description is passed to the widget.
        findCachedView<TigerBettingView>(R.id.tiger_view)!!.setHistory(list?.map {
            it.description
        })
    }


    override fun onGameResult(gameResultEntity: GameResultEntity) {
        // The result is stored before handling so onEnd can reuse it later.
        gameResult = gameResultEntity
        handleGameResult(gameResultEntity)
    }

    override fun onEmptyEvent() {
    }


    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewIdCache.clear()
    }

    private fun detachPresenter() {
        presenter?.loadLsResults()
    }

    /**
     * Sends the JoinGame event with liveId and lotteryName through submitTigerBet.
     */
    private fun reportJoinGame() {
        presenter?.submitTigerBet(
            mapOf(
                "status" to Ext.GameEvent.JoinGame.event,
                "liveId" to liveId,
                "lotteryName" to lotteryName,
            )
        )
    }

    /**
     * 缓存版本的根视图查找
     *
     * @param id 目标视图 ID
     * @return 视图实例；若未找到则返回 null
     */
    fun <T : View?> findCachedView(id: Int): T? {
        // Returns the cached view without checking it still belongs to the current root, which is
        // why onDestroyView clears the cache; the cast is unchecked.
        if (viewIdCache.containsKey(id)) {
            return viewIdCache[id] as T?
        }
        // Before a view exists or after it is destroyed, getView is null and the lookup returns
        // null without caching.
        val view = getView()
        var foundView: T? = null
        if (view != null) {
            foundView = view.findViewById<View?>(id) as T?
            if (foundView != null) {
                viewIdCache[id] = foundView
            }
        }
        return foundView
    }

}

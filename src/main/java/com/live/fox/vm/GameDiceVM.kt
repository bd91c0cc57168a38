/*
 * Drives a dice betting game screen. It loads the round state from the lottery server, turns it
 * into LiveData for the dice table layout, and sends prepare, bet and withdraw requests.
 * fetchGameData and placeBet both store the entity in gameData before passing it to applyGameData,
 * which posts the dice, the five most recent results, the odds and the win or lose flags.
 * updateOddsViews reads gameData, so that store must happen first. placeBet disables the four bet
 * controls until updateOddsViews turns them back on, a winning state at level 5 starts
 * requestWithdraw by itself, and successful calls refresh the balance through fetchUserInfo.
 */
package com.live.fox.vm

import androidx.lifecycle.MutableLiveData
import api.client.ApiBase
import app.user.UserManager
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.GameDiceInitDataEntity
import com.live.fox.data.entity.LotteryRecordData
import com.live.fox.data.entity.User
import com.live.fox.tools.Ext
import com.live.fox.utils.ToastUtils
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.livedata.SmartViewModel
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared state is gameData, recordCount, selectedBet and isFirstLoad. All UI output goes through
 * postValue, so values reach observers asynchronously, and reading .value right after a post can
 * still return the previous value.
 */
class GameDiceVM: SmartViewModel() {

    //游戏数据
    var gameData: GameDiceInitDataEntity? = null

    //当前选择的玩法
    private var selectedBet: Ext.DiceBetPlay? = null

    //当前投注的次数
    private var recordCount: Int = 0

    //彩种名称
    var lotteryName: String = ""

    //当前是否输
    val isLose = MutableLiveData<Boolean>(false)

    //当前是否赢
    val isWin = MutableLiveData<Boolean>(true.not())

    //最近记录是否有数据
    val recordsAvailable = MutableLiveData<Boolean>(true)

    //是否可提取
    val withdrawEnabled = MutableLiveData<Boolean>(true)

    //默认投注金额
    val betAmountInput = MutableLiveData<String>()

    //可以赢钱
    val winAmount = MutableLiveData<String>()

    //可提取金额
    val withdrawCoinText = MutableLiveData<String>()

    //提现金额
    val withdrawCoinAmount = MutableLiveData<String>("")

    //本轮是否投注
    val isBetting = MutableLiveData<Boolean>(false)

    //金币余额
    val goldCoinText = MutableLiveData<String>("" + UserManager.getInstance().getUser().goldCoin)

    //本次投注
    val resultText = MutableLiveData<String>()

    //顶部投注结果
    val slot1Name = MutableLiveData<String>()
    val slot2Name = MutableLiveData<String>()
    val slot3Name = MutableLiveData<String>()
    val slot4Name = MutableLiveData<String>()
    val slot5Name = MutableLiveData<String>()

    // 滚动表盘图
    val currentDiceImg = MutableLiveData<Int>()

    // 最近开奖结果图
    val slot1Img = MutableLiveData<Int>()
    val slot2Img = MutableLiveData<Int>()
    val slot3Img = MutableLiveData<Int>()
    val slot4Img = MutableLiveData<Int>()
    val slot5Img = MutableLiveData<Int>()

    // 赔率绑定
    val dOdds = MutableLiveData<String>()
    /**
     * Odds text for big (D), small (X), odd and even. Big and small show "--" when their rule is
     * missing or zero.
     */
    val xOdds = MutableLiveData<String>()
    val singleOdds = MutableLiveData<String>()
    val doubleOdds = MutableLiveData<String>()

    // 是否有赔率
    val dHasOdds = MutableLiveData<Boolean>(true)
    /**
     * These double as the enabled state of the big and small buttons (canBetBig, canBetSmall).
     * placeBet turns them off and updateOddsViews turns them back on.
     */
    val xHasOdds = MutableLiveData<Boolean>(true)

    // 手动绑定投注按钮
    val betEnabled = MutableLiveData<Boolean>(true)
    /**
     * The layout reads betEnabled and betDone as canBetOdd and canBetEven, so they gate the odd
     * and even buttons.
     */
    val betDone = MutableLiveData<Boolean>(true)

    //投注结果赢
    val winResult = MutableLiveData<Boolean>(false)

    //提取成功
    val withdrawSuccess = MutableLiveData<Boolean>(false)

    //投注结果数
    val lastDiceNum = MutableLiveData<Int>()

    //数据加载中
    val showLoading= MutableLiveData<Boolean>(false)


    // The names the dice table's layout binding (layout_dice_bet) reads these values under
    val userCoin get() = goldCoinText
    /**
     * Each getter returns the very LiveData object on its right, so a post under either name
     * reaches the same observers. Several pairs join unrelated names; for example, showDiceStart
     * is isLose and canWinMoney is recordsAvailable.
     */
    val betAmount get() = betAmountInput
    val bigOdds get() = dOdds
    val smallOdds get() = xOdds
    val oddOdds get() = singleOdds
    val evenOdds get() = doubleOdds
    val canBetBig get() = dHasOdds
    val canBetSmall get() = xHasOdds
    val canBetOdd get() = betEnabled
    val canBetEven get() = betDone
    val showWinMoneyBtn get() = isWin
    val showDiceStart get() = isLose
    val canWinMoney get() = recordsAvailable
    val canClickWithdraw get() = withdrawEnabled
    val withdrawCoin get() = withdrawCoinText
    val winCoin get() = winAmount
    val showWithdrawCoin get() = isBetting
    val bindWithdrawCoinText get() = withdrawCoinAmount
    val withdrawAnim get() = withdrawSuccess
    val playWinAnim get() = winResult
    val openDice get() = lastDiceNum
    val isShowDiceAnim get() = showLoading
    val dice1Src get() = slot1Img
    val dice2Src get() = slot2Img
    val dice3Src get() = slot3Img
    val dice4Src get() = slot4Img
    val dice5Src get() = slot5Img
    val dice6Src get() = currentDiceImg
    val dice1Msg get() = slot1Name
    val dice2Msg get() = slot2Name
    val dice3Msg get() = slot3Name
    val dice4Msg get() = slot4Name
    val dice5Msg get() = slot5Name
    val dice6Msg get() = resultText

    /**
     * Chooses the branch in applyGameData. Only the first apply skips the roll animation and the
     * wait.
     */
    private var isFirstLoad = true

    /**
     * Posts a whole round state. The first call shows the last dice at once. Later calls turn the
     * roll animation on, post the new dice, wait, and then post whether the newest record won.
     * With a null entity, only these opening posts happen.
     */
    private suspend fun applyGameData(entity: GameDiceInitDataEntity?) {
        if (isFirstLoad) {
            isFirstLoad = false
            showLoading.postValue(false)
            lastDiceNum.postValue(entity?.lastDiceNum)
        } else {
            // 非首次加载时等待动画结束再展示结果
            showLoading.postValue(true)
            lastDiceNum.postValue(entity?.lastDiceNum)
            // Suspends this coroutine for 1.5 seconds, so the odds, buttons and flags below are
            // also posted only after the wait.
            delay(1500L)
            winResult.postValue(entity?.lotteryRecord?.lastOrNull()?.isWin())
        }
        entity?.let {
            // placeBet numbers its next record as this size plus one; for example, three records
            // give type_text 4.
            recordCount = it.lotteryRecord?.size ?: 0
            updateDiceViews(it)
            updateOddsViews(it.lastDiceNum, it.currentLevel)
            betAmountInput.postValue(it.initiGoldcoin)

            // Shadows the winResult LiveData for the rest of the block. It is true unless the
            // server marks isLose, and even then it is true for a fresh round with no records and
            // both initiGoldcoin and dice present. Example: isLose with two records gives false,
            // so isLose is posted true.
            val winResult =
                if (it.isLose) it.lotteryRecord.isNullOrEmpty() && it.initiGoldcoin != null && it.dice != null
                else true
            isWin.postValue(winResult)
            isLose.postValue(!winResult)

            // Both values are posted as null, not false, when lotteryRecord itself is null.
            recordsAvailable.postValue(it.lotteryRecord?.isNotEmpty())
            withdrawEnabled.postValue(it.lotteryRecord?.isNotEmpty())

            withdrawCoinText.postValue(it.withdrawCoin)
            withdrawCoinAmount.postValue(it.withdrawCoin)
            winAmount.postValue(it.canWinAmount)

            // Reaching level 5 in a winning state cashes out without a tap.
            if (winResult && it.currentLevel == 5) {
                requestWithdraw()
            }
        }
    }

    /**
     * Shows the current dice, or the start image when Ext.findDice gives null, and clears the
     * per-bet result text.
     */
    private fun updateDiceViews(entity: GameDiceInitDataEntity?) {
        val currentDice = Ext.findDice(entity?.dice ?: 0)
        currentDiceImg.postValue(currentDice?.img ?: R.drawable.bg_game_dice_start)
        resultText.postValue("")

        // Records run oldest first, as the server sends them and placeBet appends, so reversing
        // puts the newest first. Slots 1 to 5 take the first five entries of the reversed list.
        // Missing entries show "-" and a default image.
        val records = entity?.lotteryRecord?.reversed()
        // The index counts down, so slot5 is posted first and slot1 last. Example: records [A, B]
        // reversed give slot1 B, slot2 A, and "-" in slots 3 to 5.
        for (index in 4 downTo 0) {
            val record = records?.let { Ext.elementOrNull(it, index) }
            // A record with no result list is looked up as dice value 0, the same as a missing
            // record.
            val value = record?.playNumBean?.resultList?.let { Ext.elementOrNull(it, 0) } ?: 0
            val result = Ext.findDice(value)

            val betName = record?.playNumBean?.playName
            when (index) {
                0 -> {
                    slot1Img.postValue(result?.img ?: R.drawable.bg_game_dice_start)
                    slot1Name.postValue(betName ?: "-")
                }

                1 -> {
                    slot2Img.postValue(result?.img ?: R.drawable.bg_game_dice_start)
                    slot2Name.postValue(betName ?: "-")
                }

                2 -> {
                    slot3Img.postValue(result?.img ?: R.drawable.bg_game_dice_start)
                    slot3Name.postValue(betName ?: "-")
                }

                3 -> {
                    // Empty slots 4 and 5 fall back to the end image; slots 1 to 3 fall back to
                    // the start image.
                    slot4Img.postValue(result?.img ?: R.drawable.bg_game_dice_end)
                    slot4Name.postValue(betName?:"-")
                }

                4 -> {
                    slot5Img.postValue(result?.img ?: R.drawable.bg_game_dice_end)
                    slot5Name.postValue(betName?:"-")
                }
            }
        }
    }

    private fun updateOddsViews(dice: Int?, level: Int?) {
        // Odds come from the next level's rules, capped at 5: level null gives 1, level 2 gives 3,
        // and level 5 stays 5.
        val levelPair = if (level == 5) 5 else (level ?: 0) + 1
        // Reads gameData, not an argument, so callers must have stored the current entity first.
        val rules = gameData?.powerRes?.getData(levelPair)
        // Rule keys carry the dice value; for example, lastDiceNum 3 looks up D_3 for big and X_3
        // for small.
        val dodds = rules?.firstOrNull { it.lotteryBetMethod == "D_$dice" }?.lines

        dOdds.postValue(if (dodds == 0.0 || dodds == null) "--" else dodds.toString())
        // Only an exact 0.0 disables the button. A missing rule shows "--" but leaves it enabled.
        dHasOdds.postValue(dodds != 0.0)

        val xodds = rules?.firstOrNull { it.lotteryBetMethod == "X_$dice" }?.lines
        xOdds.postValue(if (xodds == 0.0 || xodds == null) "--" else xodds.toString())
        xHasOdds.postValue(xodds != 0.0)

        val singleOddsVal = rules?.firstOrNull { it.lotteryBetMethod == "单" }?.lines
        singleOdds.postValue("$singleOddsVal")
        val doubleOddsVal = rules?.firstOrNull { it.lotteryBetMethod == "双" }?.lines
        doubleOdds.postValue("$doubleOddsVal")

        // placeBet relies on this method to unlock the controls it disabled.
        betEnabled.postValue(true)
        betDone.postValue(true)
    }

    /**
     * Loads the round for lotteryName; a blank name sends nothing. A null data field is still
     * stored and applied, which clears gameData.
     */
    fun fetchGameData() {
        if (lotteryName.isBlank()) return

        val params = mapOf(
            "lotteryName" to lotteryName
        )
        val url = "lottery/app/lottery/getSZYXInitData"
        httpScope(url).launch {
            val response = url.http().headers(ApiBase.getCommonHeaders().headersMap)
                .params(params, true)
                .post<BaseResponse<GameDiceInitDataEntity>>()
                .await()
            val entity = response?.data
            gameData = entity
            applyGameData(entity)
        }
    }

    /**
     * A negative uid leaves the uid parameter out, and each call in this class passes -1. When
     * data comes back, the user is saved as JSON and the balance text is updated.
     */
    fun fetchUserInfo(uid: Long) {
        val params = ApiBase.createParams()
        if (uid >= 0) {
            params["uid"] = uid
        }
        val url = "member/app/get/info"
        httpScope(url).launch {
            val response = url.http().headers(ApiBase.getCommonHeaders().headersMap)
                .params(params, true)
                .post<BaseResponse<User>>()
                .await()
            response?.data?.let {
                val user = it.toJson()
                UserManager.getInstance().saveUser(user)
                goldCoinText.postValue("" + it.goldCoin)
            }
        }
    }

    /**
     * Opens a round with the typed amount after checking it against the stored balance. On a
     * non-null response, the returned entity is not read: the start view is left, and the balance
     * and round are reloaded.
     */
    fun prepareBet() {
        if (lotteryName.isBlank()) return
        val betAmount = betAmountInput.value
        if (betAmount.isNullOrEmpty()) return
        if (betAmount.toDouble() > UserManager.getInstance().getUser().goldCoin) {
            ToastUtils.showToast(CommonApp.getInstance().applicationContext.getString(R.string.lessGoldCoin))
            return
        }

        val params = mapOf(
            "lotteryName" to lotteryName,
            "betAmount" to betAmount
        )
        val url = "lottery/app/lottery/preparation"
        httpScope(url).launch {
            val response = url.http().headers(ApiBase.getCommonHeaders().headersMap)
                .params(params, true)
                .post<BaseResponse<GameDiceInitDataEntity>>()
                .await()
            response?.data?.let {
                isLose.postValue(false)
                fetchUserInfo(-1)
                fetchGameData()
            }
        }
    }

    /**
     * The controls are disabled before any check, so a second tap cannot send another bet while
     * this one is pending.
     */
    fun placeBet(liveId: Long, type: Ext.DiceBetPlay, anchorId: Long) {
        betEnabled.postValue(false)
        dHasOdds.postValue(false)
        betDone.postValue(false)
        xHasOdds.postValue(false)
        selectedBet = type
        if (lotteryName.isBlank()) return

        val issue = gameData?.issue ?: ""
        // Pending winnings are staked again when present: withdrawCoin "200" with input "50" bets
        // 200. Without withdrawCoin, the input is used, or "0" if it is empty.
        val betAmount = if (gameData?.withdrawCoin?.isNotEmpty() == true) gameData?.withdrawCoin ?: betAmountInput.value ?: "0"
        else betAmountInput.value.takeUnless { it.isNullOrEmpty() } ?: "0"
        val recordId = recordCount + 1

        //没有可提取金额时检查余额
        if ((gameData?.withdrawCoin.isNullOrEmpty()) && betAmount.toDouble() > UserManager.getInstance().getUser().goldCoin) {
            ToastUtils.showToast(CommonApp.getInstance().applicationContext.getString(R.string.lessGoldCoin))
            updateOddsViews(gameData?.lastDiceNum, gameData?.currentLevel)
            return
        }

        // One bet per request: a single issue with multiple 1, and one playNum entry carrying the
        // next record number.
        val params = mapOf(
            "times" to 1,
            "lotteryName" to lotteryName,
            "expect" to listOf(mapOf("expect" to issue, "multiple" to 1)),
            "liveId" to liveId,
            "anchorId" to anchorId,
            "playNum" to listOf(
                mapOf("money" to betAmount, "num" to selectedBet?.playType, "type_text" to recordId)
            )
        )
        val url = "lottery/app/lottery/lotteryszyxBet"
        httpScope(url).launch {
            val response = url.http().headers(ApiBase.getCommonHeaders().headersMap)
                .params(params, true)
                .post<BaseResponse<LotteryRecordData>>()
                .await()
            response?.data?.let { data ->
                fetchUserInfo( -1)
                // The returned record is appended last, keeping the list oldest first. Issue,
                // level, dice and withdrawCoin stay as last fetched, and a null gameData stays
                // null.
                gameData = gameData?.copy(lotteryRecord = gameData?.lotteryRecord.orEmpty() + data)
                // After a fetch, this takes the animated branch and then posts the win state of
                // the record just added.
                applyGameData(gameData)
            } ?: updateOddsViews(gameData?.lastDiceNum, gameData?.currentLevel)
        }
    }

    /**
     * The button stays disabled after a success; only a null data field turns it back on.
     */
    fun requestWithdraw() {
        if (lotteryName.isBlank()) return
        withdrawEnabled.postValue(false)

        val params = mapOf(
            "lotteryName" to lotteryName
        )
        val url = "lottery/app/lottery/withdrawCoin"
        httpScope(url).launch {
            val response = url.http().headers(ApiBase.getCommonHeaders().headersMap)
                .params(params, true)
                .post<BaseResponse<Any>>()
                .await()
            if (response?.data != null) {
                // Reads the withdrawable text from the last applied round and copies it into
                // withdrawCoinAmount for display.
                val amount = withdrawCoinText.value
                withdrawSuccess.postValue(true)
                withdrawCoinAmount.postValue(amount)
                // isBetting is read as showWithdrawCoin, so this reveals the withdrawn amount.
                isBetting.postValue(true)
                fetchUserInfo(-1)
            } else {
                withdrawEnabled.postValue(true)
            }
        }
    }

    /**
     * Returns the table to its start view: isLose feeds showDiceStart, isWin feeds
     * showWinMoneyBtn, and the withdraw text is cleared.
     */
    fun resetState(){
        isWin.postValue(false)
        isLose.postValue(true)
        withdrawCoinText.postValue("")
        isBetting.postValue(false)
    }

}

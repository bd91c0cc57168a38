/*
 * Wraps a live-room lottery game in a view model: it sends the app's HTTP calls (players online,
 * result history, joining the game, betting, latest results and the game list) and posts each
 * reply into its matching StateLiveData field for the UI to observe. Every request carries the
 * common headers from ApiBase. A betting round is paced by startCountDown, which maps each
 * remaining second to a betting or settling phase and flips the betting status at seconds 44 and
 * 3. TimeStatus and BettingStatus are the values those two streams carry.
 */
package com.live.fox.vm

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.live.fox.R
import com.live.fox.data.entity.AwardResultEntity
import com.live.fox.data.entity.DoBettingEntity
import com.live.fox.data.entity.GameResultEntity
import com.live.fox.data.entity.GameUser
import com.live.fox.data.entity.LsResult
import com.live.fox.data.entity.response.CpGameResultInfoVO
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.LotteryItem
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.utils.LogUtils
import com.yichen.androidktx.AndroidKTX
import com.yichen.androidktx.core.drawable
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.livedata.SmartViewModel
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.androidktx.okhttp.get
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import com.yichen.androidktx.util.CountDownWorker
import kotlinx.coroutines.launch
import api.client.ApiBase

class NewCattleVM : SmartViewModel() {
    /** 标记请求次数*/
    private var retryCount = 0
    private var countDownWorker: CountDownWorker? = null
    private val maxRetry: Int = 5
    fun loadOnlineUsers(liveId: Long, lotteryName: String) {
        // Posts the list of players in this live room under the given lottery name; the block's
        // result is what launchAndSmartPost receives.
        onlineUsersData.launchAndSmartPost(listEmptyIsEmpty = true) {
            "live/app/onlinePlayers".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    mapOf(
                        "liveId" to liveId,
                        "lotteryName" to lotteryName
                    ),
                    true
                ).post<BaseResponse<List<GameUser>>>().await()?.data
        }
    }

    fun loadHistory(lotteryName: String) {
        // Always asks for page 0 of the history for this lottery.
        historyData.launchAndSmartPost {
            "lottery/app/lottery/getLotteryResultHistoryByName".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    mapOf(
                        "page" to 0,
                        "lotteryName" to lotteryName
                    ),
                    true
                ).post<BaseResponse<List<AwardResultEntity>>>().await()?.data
        }
    }

    /***
     * 进入游戏
     */
    fun joinGame(status: Int, liveId: Long, lotteryName: String) {
        // The request path also names the scope that the coroutine runs in.
        httpScope("live/app/joinGame").launch {
            val response = "live/app/joinGame".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    mapOf("status" to status, "liveId" to liveId, "lotteryName" to lotteryName),
                    true
                ).post<BaseResponse<Any>>().await()
            // A null response counts as a failure. Each failure calls joinGame again, which
            // launches a new request, until retryCount reaches maxRetry (5).
            if (response?.isSuccess != true && retryCount < maxRetry) {
                retryCount++
                joinGame(status, liveId, lotteryName)
                // Runs after the retry has been launched, so it logs the count already raised.
                LogUtils.v("NewCattleVM", "postTime = $retryCount")
            }
        }
    }

    /** 在线用户*/
    val onlineUsersData = StateLiveData<List<GameUser>?>()
    /** 游戏列表*/
    val gameListData = StateLiveData<List<LiveGame>?>()
    /** 最新的开奖结果*/
    val lastGameResultData = StateLiveData<GameResultEntity?>()
    /** 所有彩种的开奖结果*/
    val lotteryResultsData = StateLiveData<List<LsResult>?>()
    /** 历史开奖数据*/
    val historyData = StateLiveData<List<AwardResultEntity>?>()
    /** 获取游戏倒计时*/
    val timeStatusData = StateLiveData<TimeStatus>()

    /** 获取游戏投注状态*/
    val bettingStatusData = StateLiveData<BettingStatus>()
    /** 投注结果*/
    val betResultData = StateLiveData<MinuteTabItem>()

    /***
     * 投注
     */
    fun doBetting(
        minuteItem: MinuteTabItem,
        liveId: Long,
        anchorId: Long,
        lotteryName: String,
        expect: String
    ) {
        // The result is posted by status message rather than by data: "-1" when the call fails or
        // returns null, and "1" when it succeeds.
        betResultData.launchAndSmartPost {
            val params = buildBetParams(minuteItem, liveId, anchorId, lotteryName, expect)
            val response = "lottery/app/lottery/lotteryBet".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    params,
                    true
                ).post<BaseResponse<DoBettingEntity>>().await()

            if (response?.isSuccess != true) {
                // Shows the server message on failure; with a null response the message is null.
                toast(response?.msg)
                betResultData.postError(message = "-1")
            } else {
                betResultData.postError(message = "1")
            }
            LogUtils.v("NewCattleGameDialogFragment", "data = ${response?.data}")
            if (response != null) {
                // When the server returns a betAmount, it overwrites the stake on the caller's
                // item, so the returned item shows the amount the server recorded.
                response.data?.betAmount?.let { minuteItem.money = it }
            }
            // The same item passed in is returned as the block's result, whether or not the bet
            // succeeded.
            minuteItem
        }
    }

    /***
     * 构建投注请求参数
     */
    private fun buildBetParams(
        minuteItem: MinuteTabItem,
        liveId: Long,
        anchorId: Long,
        lotteryName: String,
        expect: String
    ): Map<String, Any> {
        val params = ApiBase.createParams()
        // One unit feeds the multiple, betCont and times fields, so every bet is a single unit.
        val betCont = 1

        val cpGameResultInfoVO = CpGameResultInfoVO().apply {
            multiple = betCont
            this.expect = expect
        }
        // The issue number is sent as a one-element list of result VOs, not as a plain string.
        val voList = ArrayList<CpGameResultInfoVO>().apply {
            add(cpGameResultInfoVO)
        }

        params["betCont"] = betCont
        params["betAmount"] = minuteItem.money
        params["anchorId"] = anchorId
        // Always a one-element list built from the selected item.
        params["playNum"] = toLotteryItems(minuteItem)
        params["model"] = "Redmi8"
        params["liveId"] = liveId
        params["expect"] = voList
        params["lotteryName"] = lotteryName
        params["isHemai"] = 0
        params["times"] = betCont
        params["isStop"] = 0

        return params
    }

    /**转换*/
    fun toLotteryItems(minuteItem: MinuteTabItem?) = minuteItem?.let {
        // Copies the selected option into one LotteryItem: chineseTitle becomes num, odds becomes
        // rebate, and notes is fixed at 1. A null input yields a list holding one default
        // LotteryItem.
        listOf(
            LotteryItem().apply {
                num = it.chineseTitle
                type_text = it.type_text
                type = it.type
                money = it.money
                notes = 1
                rebate = it.odds

                numShoW = it.numShoW
                type_textShow = it.type_textShow
            }
        )
    } ?: listOf(
        LotteryItem()
    )

    /***
     * 获取当前最后的开奖结果
     */
    fun loadLastGameResult(name: String) {
        // The params are built before the coroutine starts, so the block captures a map that is
        // already filled in.
        val params = ApiBase.createParams()
        params["name"] = name
        lastGameResultData.launchAndSmartPost {
            "lottery/app/lottery/getissue/new".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    params,
                    true
                ).post<BaseResponse<GameResultEntity>>().await()?.data
        }
    }

    /***
     *  获取所有的彩种最新的开奖结果
     */
    fun loadAllLotteryLatestResult() {
        val params = ApiBase.createParams()
        lotteryResultsData.launchAndSmartPost {
            "lottery/app/lottery/getAllLotteryLatestResultNew".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(
                    params,
                    true
                ).post<BaseResponse<List<LsResult>>>().await()?.data
        }
    }

    /***
     * 加载所有支持的游戏信息
     */
    fun loadGameList() {
        gameListData.launchAndSmartPost {
            "lottery/app/cp/listNew".http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .get<BaseResponse<List<LiveGame>>>().await()?.data
        }
    }

    @Keep
    enum class BettingStatus(@DrawableRes val res: Int, var canBetting: Boolean) {
        StartBetting(R.mipmap.icon_tiger_start, true),
        StopBetting(R.mipmap.icon_tiger_end, false);

        /**
         * The non-null assertion means a drawable that resolves to null throws instead of
         * returning null.
         */
        fun drawable(): Drawable = AndroidKTX.context.drawable(res)!!
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(owner: LifecycleOwner, countdown: Int, isBegin: Boolean) {
        // Sets the starting betting status only when the round has just begun. 60 down to 44 gives
        // StopBetting. 43 down to 3 gives StartBetting, because 44 already matched the first
        // range. Values outside 3..60 post nothing.
        if (isBegin) {
            if ((60 downTo 44).contains(countdown)) {
                bettingStatusData.postValueAndSuccess(BettingStatus.StopBetting)
            } else if ((44 downTo 3).contains(countdown)) {
                bettingStatusData.postValueAndSuccess(BettingStatus.StartBetting)
            }
        }

        // Cancels any running worker so that only one countdown posts ticks at a time.
        countDownWorker?.cancel()
        countDownWorker = CountDownWorker(owner, countdown, doNext = { c ->
            // 44 到 3 秒为投注阶段，其余为结算阶段
            if ((44 downTo 3).contains(c)) {
                // BettingPhase and SettlePhase are singletons, so apply changes the shared
                // object's time and every post carries the same instance.
                timeStatusData.postValueAndSuccess(TimeStatus.BettingPhase.apply { time = c })
            } else {
                timeStatusData.postValueAndSuccess(TimeStatus.SettlePhase.apply { time = c })
            }
            when (c) {
                // At 3 the tick posts BettingPhase with time 3 and also StopBetting; at 2 it moves
                // to SettlePhase.
                3 -> {
                    bettingStatusData.postValueAndSuccess(BettingStatus.StopBetting)
                }
                44 -> {
                    // At 44 the tick posts BettingPhase and StartBetting together.
                    bettingStatusData.postValueAndSuccess(BettingStatus.StartBetting)
                }
            }
        }).also { it.start() }
    }

    @Keep
    sealed class TimeStatus(val status: Int, @StringRes val name: Int, var time: Int = -1) {
        object BettingPhase : TimeStatus(1, name = R.string.cattle_betting)
        object SettlePhase : TimeStatus(2, name = R.string.cattle_settle)

        /**
         * Looks up the string through the app context each time it is read.
         */
        val strName get() = AndroidKTX.context.string(name)
    }

    companion object
}

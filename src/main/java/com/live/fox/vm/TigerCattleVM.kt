/*
 * Holds the UI state for a timed betting round and the network calls behind it. startCountDown
 * turns each countdown tick into a CattleState on stateData, and switches bettingStatus between
 * start and stop at ticks 49 and 3. Each request method runs inside launchAndSmartPost on its own
 * StateLiveData. It builds a tagged POST, registers the OkHttp call in OkExt.requestCache and
 * executes it blocking. It then parses the body with Gson into a BaseResponse through the matching
 * TypeToken subclass and returns part of it. Offline, HTTP and parse failures all yield null and
 * are passed to OkExt.globalFailHandler.
 */
package com.live.fox.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.live.fox.R
import com.live.fox.data.entity.AwardResultEntity
import com.live.fox.data.entity.DoBettingEntity
import com.live.fox.data.entity.GameResultEntity
import com.live.fox.data.entity.LsResult
import com.live.fox.data.entity.response.CpGameResultInfoVO
import com.live.fox.data.entity.response.LotteryItem
import com.live.fox.data.entity.response.MinuteTabItem
import com.yichen.androidktx.AndroidKTX
import com.yichen.androidktx.core.drawable
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.androidktx.okhttp.OkExt
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.util.CountDownWorker
import api.client.ApiBase
import kotlinx.coroutines.CompletableDeferred
import java.io.IOException

class TigerCattleVM : ViewModel() {

    /**
     * The running worker, kept so a later startCountDown can cancel it before starting another;
     * null until the first call.
     */
    private var countDownWorker: CountDownWorker? = null

    /**
     * Builds the bet body on top of ApiBase.createParams. Only the money, anchor, live room, issue
     * and lottery name vary; betCont, times and the issue's multiple are fixed at 1, and isHemai
     * and isStop at 0.
     */
    private fun buildBetParams(
        minuteTabItem: MinuteTabItem,
        liveId: Long,
        anchorId: Long,
        lotteryName: String,
        expect: String?
    ): MutableMap<String, Any> {
        return ApiBase.createParams().apply {
            put("betCont", 1)
            put("betAmount", minuteTabItem.money)
            put("anchorId", anchorId)
            // Always a one-item list built from the tab item by toLotteryItems.
            put("playNum", toLotteryItems(minuteTabItem))
            put("model", "Redmi8")
            put("liveId", liveId)
            // The issue is sent as a one-element list with multiple 1; a null expect is passed
            // through unchanged.
            put("expect", arrayListOf(CpGameResultInfoVO().apply { multiple = 1; this.expect = expect }))
            put("lotteryName", lotteryName)
            put("isHemai", 0)
            put("times", 1)
            put("isStop", 0)
        }
    }

    /**
     * Title and remaining seconds for the current round phase. Both states are singleton objects
     * with a mutable value, so each tick overwrites value on the shared instance and observers
     * receive that same object again.
     */
    sealed class CattleState(type: Int, private val resId: Int, var value: Int = -1) {
        object BettingState : CattleState(1, R.string.cattle_betting)

        object SettleState : CattleState(2, R.string.cattle_settle)

        /**
         * Resolves the title string from AndroidKTX.context each time it is called.
         */
        fun getTitle(): String = (AndroidKTX.context.string(resId))
    }

    val stateData = StateLiveData<CattleState>()

    /**
     * canBetting is true only for StartBetting; res is the image resource shown for each status.
     */
    enum class BettingStatus(val res: Int, var canBetting: Boolean) {
        StartBetting(R.mipmap.icon_tiger_start, true),
        StopBetting(R.mipmap.icon_tiger_end, false);

        // The !! throws a NullPointerException if the drawable lookup returns null.
        fun drawable(): Drawable = AndroidKTX.context.drawable(res)!!
    }

    val bettingStatus = StateLiveData<BettingStatus>()

    /**
     * value is the starting count. For tiger rounds the status is set at once from that start,
     * because the tick handler below only switches it at exactly 49 and 3. A start of 0 to 2 or
     * above 60 posts no initial status. Example, if ticks fall by one: a start of 55 gives
     * StopBetting now and SettleState for ticks 55 to 50. Tick 49 then gives BettingState together
     * with StartBetting.
     */
    fun startCountDown(owner: LifecycleOwner, value: Int, isTiger: Boolean) {
        if (isTiger) {
            when (value) {
                in (60 downTo 50) -> bettingStatus.postValueAndSuccess(BettingStatus.StopBetting)
                in (49 downTo 3) -> bettingStatus.postValueAndSuccess(BettingStatus.StartBetting)
            }
        }
        // Cancels the previous worker before its reference is replaced, since after that it could
        // no longer be reached to cancel.
        countDownWorker?.cancel()

        countDownWorker = CountDownWorker(owner, value, onTick = {
            when (it) {
                in (49 downTo 3) -> {
                    // Ticks 49 down to 3 are the betting phase; every other tick, above 49 or
                    // below 3, is posted as settlement.
                    stateData.postValueAndSuccess(CattleState.BettingState.apply { this.value = it })
                }
                else -> {
                    stateData.postValueAndSuccess(CattleState.SettleState.apply { this.value = it })
                }
            }
            when (it) {
                // At tick 3 the status switches to stop while stateData still shows BettingState;
                // from tick 2 on it shows SettleState.
                3 -> {
                    bettingStatus.postValueAndSuccess(BettingStatus.StopBetting)
                }

                // Reopens betting on the same tick that the first BettingState is posted.
                49 -> {
                    bettingStatus.postValueAndSuccess(BettingStatus.StartBetting)
                }
            }
        })
        countDownWorker?.start()
    }

    /**
     * Receives the bet item that doBetting returns.
     */
    val minuteTab = StateLiveData<MinuteTabItem>()

    /**
     * Always returns exactly one LotteryItem: copied from the tab item, or a default LotteryItem
     * when the item is null. num takes chineseTitle, rebate takes odds, and notes is fixed at 1.
     */
    fun toLotteryItems(it: MinuteTabItem?): List<LotteryItem> {
        return listOf(
            it?.let {
                LotteryItem().apply {
                    this.num = it.chineseTitle
                    this.type_text = it.type_text
                    this.type = it.type
                    this.money = it.money
                    this.notes = 1
                    this.rebate = it.odds
                    this.numShoW = it.numShoW
                    this.type_textShow = it.type_textShow
                }
            } ?: LotteryItem())
    }

    /**
     * Places a single bet for the selected tab item and posts the outcome on minuteTab. The
     * block's last expression, minuteTabItem, is its result; its money is updated from the
     * server's betAmount when one comes back.
     */
    fun doBetting(minuteTabItem: MinuteTabItem, liveId: Long, anchorId: Long, lotteryName: String, expect: String) {
        minuteTab.launchAndSmartPost {
            // Uses the headers with user agent, unlike the other requests in this class.
            val reqWrapper = "lottery/app/lottery/lotteryBet".http()
                .headers(ApiBase.createHeadersWithUserAgent().headersMap)
                .params(buildBetParams(minuteTabItem, liveId, anchorId, lotteryName, expect), true)
            val request = reqWrapper.buildPostRequest()
            // Every path below completes this before the await, so the await returns the stored
            // result without waiting on the network.
            val deferred = CompletableDeferred<BaseResponse<DoBettingEntity>?>()
            // When NetworkUtils.isConnected() is false, no request is made. The result is null, and the
            // global fail handler receives an IOException.
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                // Blocking call, tracked in the request cache so it can be cancelled
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                // Keyed by the wrapper's tag, so code that holds the tag can look up this call.
                OkExt.requestCache[reqWrapper.tag()] = call
                // If the deferred ends cancelled, the cache entry is dropped and the HTTP call
                // cancelled; a normal completion leaves cleanup to the finally block.
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    // OkHttp throws IOException here on network failure or cancellation; the catch
                    // below turns that into a null result.
                    val httpResponse = call.execute()
                    // A non-2xx status or a missing body is reported to the fail handler with null
                    // as the cause.
                    if (httpResponse.isSuccessful && httpResponse.body != null) {
                        val json = httpResponse.body!!.string()
                        // A new Gson instance is built for each response, using OkExt's date
                        // format and its leniency flag.
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        // BettingResponseType carries the full generic type, so Gson fills data as
                        // DoBettingEntity rather than as a map.
                        deferred.complete(builder.create().fromJson(json, BettingResponseType().type))
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    // Also catches Gson parse errors, so any failure ends as a null result plus a
                    // fail-handler call.
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    // Runs on both success and failure, so a finished call does not stay in the
                    // cache.
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val response = deferred.await()
            LogUtils.i("ddddd_d::::11111:${response?.code}::isSuccess${response?.isSuccess() != true}")
            // A null response counts as failure, and the toast then receives a null message.
            if (response?.isSuccess() != true) {
                toast(response?.msg)
                // Both outcomes go through postError and differ only in the result string: -1 for
                // failure, 1 for success.
                minuteTab.postError(result = "-1")
            } else {
                minuteTab.postError(result = "1")
            }
            // Overwrites the caller's item in place with the server amount; with no data, the
            // requested money stays.
            response?.data?.betAmount?.let {
                minuteTabItem.money = it
            }
            minuteTabItem
        }
    }

    /**
     * Latest issue info from doGetLastGameResult.
     */
    val gameResult = StateLiveData<GameResultEntity>()

    /**
     * Looks up the latest issue for the given lottery name. It follows the same request flow as
     * doBetting but with plain headers, and the block returns the response data.
     */
    fun doGetLastGameResult(name: String) {
        // Params are built before launchAndSmartPost is called, on the calling thread.
        val params = ApiBase.createParams().apply {
            put("name", name)
        }
        gameResult.launchAndSmartPost {
            val reqWrapper = "lottery/app/lottery/getissue/new".http().headers(ApiBase.createHeaders().headersMap)
                .params(params, true)
            val request = reqWrapper.buildPostRequest()
            val deferred = CompletableDeferred<BaseResponse<GameResultEntity>?>()
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    val httpResponse = call.execute()
                    if (httpResponse.isSuccessful && httpResponse.body != null) {
                        val json = httpResponse.body!!.string()
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        // GameResultResponseType gives Gson the GameResultEntity type for data.
                        deferred.complete(builder.create().fromJson(json, GameResultResponseType().type))
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val result: BaseResponse<GameResultEntity>? = deferred.await()
            // Null when offline, on an HTTP or parse failure, or when the server sent no data.
            result?.data
        }
    }

    /**
     * Latest results for all lotteries, from getAllLotteryLatestResult.
     */
    val lsResults = StateLiveData<List<LsResult>>()

    /**
     * Sends only the base params from ApiBase.createParams and returns the list in data, or null
     * on any failure.
     */
    fun getAllLotteryLatestResult() {
        val params = ApiBase.createParams()
        lsResults.launchAndSmartPost {
            val reqWrapper = "lottery/app/lottery/getAllLotteryLatestResultNew".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(params, true)
            val request = reqWrapper.buildPostRequest()
            val deferred = CompletableDeferred<BaseResponse<List<LsResult>>?>()
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                // Same tag-keyed cache entry and cancellation handling as in doBetting.
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    val httpResponse = call.execute()
                    if (httpResponse.isSuccessful && httpResponse.body != null) {
                        val json = httpResponse.body!!.string()
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        // Parsed as a list of LsResult through LsResultResponseType.
                        deferred.complete(builder.create().fromJson(json, LsResultResponseType().type))
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val result: BaseResponse<List<LsResult>>? = deferred.await()
            result?.data
        }
    }


    /**
     * Private, so only this class can observe the join outcome.
     */
    private val joinResult = StateLiveData<Boolean>()

    /**
     * Reports a join status for a live room's game. The block returns isSuccess() of the response,
     * so the result is true, false or null, and null means no response was parsed at all.
     */
    fun joinGame(status: Int, liveId: Long, lotteryName: String) {
        joinResult.launchAndSmartPost {
            // The three values are sent exactly as passed in; status is not checked here.
            val reqWrapper = "live/app/joinGame".http().headers(ApiBase.createHeaders().headersMap)
                .params(
                    mapOf(
                        "status" to status,
                        "liveId" to liveId,
                        "lotteryName" to lotteryName
                    ), true
                )
            val request = reqWrapper.buildPostRequest()
            val deferred = CompletableDeferred<BaseResponse<Any>?>()
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    val httpResponse = call.execute()
                    if (httpResponse.isSuccessful && httpResponse.body != null) {
                        val json = httpResponse.body!!.string()
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        // data is typed as Any because only the success flag is read afterwards.
                        deferred.complete(builder.create().fromJson(json, JoinResponseType().type))
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val result: BaseResponse<Any>? = deferred.await()
            result?.isSuccess()
        }
    }


    /**
     * Draw history from getHistoryList.
     */
    val awardResults = StateLiveData<List<AwardResultEntity>>()

    /**
     * Fetches draw history for a lottery name. page is always sent as 0, so only that one page is
     * requested.
     */
    fun getHistoryList(lotteryName: String) {
        awardResults.launchAndSmartPost {
            val reqWrapper = "lottery/app/lottery/getLotteryResultHistoryByName".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(
                    mapOf(
                        "page" to 0,
                        "lotteryName" to lotteryName
                    ), true
                )
            val request = reqWrapper.buildPostRequest()
            val deferred = CompletableDeferred<BaseResponse<List<AwardResultEntity>>?>()
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    val httpResponse = call.execute()
                    if (httpResponse.isSuccessful && httpResponse.body != null) {
                        val json = httpResponse.body!!.string()
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        // HistoryResponseType makes data a List of AwardResultEntity.
                        deferred.complete(builder.create().fromJson(json, HistoryResponseType().type))
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val result: BaseResponse<List<AwardResultEntity>>? = deferred.await()
            // Null on any failure; an empty list from the server passes through as an empty list.
            result?.data
        }
    }

    companion object {

    }
}

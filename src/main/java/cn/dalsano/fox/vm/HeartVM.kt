/*
 * Sends heartbeat POST requests every 60 seconds and posts each successful response's data to
 * heartData. Each start method launches one request on GlobalScope, then schedules a main-thread
 * tick that calls it again, so the loop runs until stopHeart. Calling a start method twice runs
 * two loops side by side.
 */
package cn.dalsano.fox.vm

import android.os.Handler
import android.os.Looper

import api.client.ApiBase

import com.live.fox.vm.BaseResponse
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HeartVM {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The first request goes out at once; later ones follow 60,000 ms apart.
     */
    private const val heartIntervalMs = 60_000L

    val heartData = StateLiveData<Any>()

    // 普通游戏心跳
    private fun heartTick() {
        startUserTimeHeart()
    }

    // 直播间心跳
    private fun redGameHeartTick(roomId: String) {
        startUserTimeHeartRedGame(roomId)
    }

    // =====================
    // 普通游戏心跳接口
    // =====================
    fun startUserTimeHeart() {
        // Scheduling below does not wait for this request, so a failure only skips one update.
        GlobalScope.launch {
            http("lottery/app/lottery/watch/GameHeart")
                .params(ApiBase.createParams())
                .post<BaseResponse<Any>>()
                .await()
                ?.takeIf { it.isSuccess() }
                ?.data
                ?.let { value ->
                    heartData.postValueAndSuccess(value)
                }
        }

        // 循环调用
        handler.postDelayed({ heartTick() }, heartIntervalMs)
    }

    // =====================
    // 直播间心跳接口
    // =====================
    fun startUserTimeHeartRedGame(roomId: String) {
        GlobalScope.launch {
            http("live/heart")
                .params(
                    ApiBase.createParams().apply {
                        // Adds roomId to the base parameters.
                        put("roomId", roomId)
                    }
                )
                .post<BaseResponse<Any>>()
                .await()
                ?.takeIf { it.isSuccess() }
                ?.data
                ?.let { value ->
                    heartData.postValueAndSuccess(value)
                }
        }

        // 循环调用
        handler.postDelayed({ redGameHeartTick(roomId) }, heartIntervalMs)
    }

    // =====================
    // 停止心跳
    // =====================
    fun stopHeart() {
        // Clears pending ticks of both loops; requests already launched can still post data.
        handler.removeCallbacksAndMessages(null)
    }
}

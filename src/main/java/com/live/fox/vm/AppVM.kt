/*
 * Holds the process-wide list of live games and loads it from the lottery list endpoint.
 * loadIfLoggedIn goes on only when a token exists. ensureBaseUrlAndLoad fills in a missing
 * "okhttp" base URL from ApiBase, then fetches in the background and posts the list to
 * gameListLiveData, which getPlayMethodByName searches.
 */
package com.live.fox.vm

import androidx.lifecycle.ViewModel
import api.client.ApiBase
import com.live.fox.data.entity.response.LiveGame
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.androidktx.okhttp.OkExt
import com.yichen.androidktx.okhttp.get
import com.yichen.androidktx.okhttp.http
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.UserManager

object AppVM : ViewModel() {
    val gameListLiveData = StateLiveData<List<LiveGame>>()

    fun getPlayMethodByName(gameName: String): String {
        // Returns an empty string when the list is not loaded yet or no game has that name.
        return gameListLiveData.value?.find { it.name == gameName }?.playMethod ?: ""
    }

    fun ensureBaseUrlAndLoad() {
        // 未设置 "okhttp" 的 baseUrl 时，使用 ApiBase 的地址
        if (OkExt.baseUrlMap.isEmpty() || !OkExt.baseUrlMap.containsKey("okhttp") || OkExt.baseUrlMap["okhttp"].isNullOrEmpty()) {
            val base = ApiBase.getBaseUrl()
            if (base != null && base.isNotEmpty()) {
                OkExt.baseUrl("okhttp", ApiBase.getBaseUrl() + "/")
            }
        }
        // A missing entry gives null, so the contains check yields null, which is not true, and
        // the method returns without a request.
        if (OkExt.baseUrlMap["okhttp"]?.isEmpty() == true || OkExt.baseUrlMap["okhttp"]?.contains("http") != true) {
            return // baseUrl 无效时不请求
        }
        GlobalScope.launch {
            val response = http("lottery/app/cp/listNew")
                .headers(ApiBase.getCommonHeaders().headersMap)
                .get<BaseResponse<List<LiveGame>>>()
                .await()
            // A null response or null data leaves the live data unchanged.
            response?.data?.let {
                gameListLiveData.postValueAndSuccess(it)
            }
        }
    }

    fun loadIfLoggedIn() {
        if (UserManager.getInstance().hasToken()) {
            ensureBaseUrlAndLoad()
        }
    }
}

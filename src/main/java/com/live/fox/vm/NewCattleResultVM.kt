/*
 * Fetches one page of lottery result history for a named lottery and passes the list to the paging
 * logic inherited from PageListVM. load reads page and lotteryName when it runs, so both must be
 * set before calling it.
 */
package com.live.fox.vm

import android.graphics.drawable.Drawable
import api.client.ApiBase
import com.live.fox.data.entity.AwardResultEntity
import com.yichen.androidktx.baseVB.PageListVM
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewCattleResultVM : PageListVM<AwardResultEntity>() {
    /**
     * Sent as the lotteryName parameter on every load, so a change affects only later requests.
     */
    var lotteryName: String = ""

    override fun load() {
        // The request runs on GlobalScope, so its lifetime is independent of this view model.
        GlobalScope.launch {
            // Headers are rebuilt from ApiBase on each call, and await suspends until the typed
            // response arrives.
            val response = "lottery/app/lottery/getLotteryResultHistoryByName".http().headers(ApiBase.createHeaders().headersMap).params(
                mapOf(
                    "page" to page,
                    "lotteryName" to lotteryName
                ),
                true
            ).post<BaseResponse<List<AwardResultEntity>>>().await()
            // A failed request still reaches processData, with no data
            processData(response?.data, true)
        }
    }

    /**
     * Groups a banker hand and four numbered hands, each with five integers and a CattleResult
     * drawable. Only the numbered hands add a Result drawable. Every field defaults to zero or
     * null.
     */
    data class AwardResult(
        var bankerResult1: Int = 0,
        var bankerResult2: Int = 0,
        var bankerResult3: Int = 0,
        var bankerResult4: Int = 0,
        var bankerResult5: Int = 0,
        var bankCattleResult: Drawable? = null,

        var oneResult1: Int = 0,
        var oneResult2: Int = 0,
        var oneResult3: Int = 0,
        var oneResult4: Int = 0,
        var oneResult5: Int = 0,
        var oneCattleResult: Drawable? = null,
        var oneResult: Drawable? = null,

        var twoResult1: Int = 0,
        var twoResult2: Int = 0,
        var twoResult3: Int = 0,
        var twoResult4: Int = 0,
        var twoResult5: Int = 0,
        var twoCattleResult: Drawable? = null,
        var twoResult: Drawable? = null,

        var threeResult1: Int = 0,
        var threeResult2: Int = 0,
        var threeResult3: Int = 0,
        var threeResult4: Int = 0,
        var threeResult5: Int = 0,
        var threeCattleResult: Drawable? = null,
        var threeResult: Drawable? = null,

        var fourResult1: Int = 0,
        var fourResult2: Int = 0,
        var fourResult3: Int = 0,
        var fourResult4: Int = 0,
        var fourResult5: Int = 0,
        var fourCattleResult: Drawable? = null,
        var fourResult: Drawable? = null,
    )
}

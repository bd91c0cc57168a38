/*
 * Fetches one page of dice bet history for a chosen period and lottery on a GlobalScope coroutine,
 * then passes the list to the PageListVM processData handler; recordType and lotteryName must be
 * set before load runs.
 */
package com.live.fox.vm

import com.live.fox.data.entity.DiceResultEntity
import com.yichen.androidktx.baseVB.PageListVM
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import api.client.ApiBase.getCommonHeaders
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DiceBetHistoryVM : PageListVM<DiceResultEntity>() {

    var recordType = RecordType.Today
    var lotteryName = ""

    /**
     * Each period maps to the integer sent as the type parameter, so Seven sends 4.
     */
    enum class RecordType(val type: Int) {
        Today(1),
        Yesterday(2),
        Three(3),
        Seven(4),
        Month(5)
    }

    override fun load() {
        GlobalScope.launch {
            val params = hashMapOf(
                "page" to page,
                "type" to recordType.type,
                "lotteryName" to lotteryName
            )

            val dataResponse = http("lottery/app/lottery/getszyxDetailsHistory/v2")
                .headers(getCommonHeaders().headersMap)
                .params(params, true)

            val response = dataResponse.post<BaseResponse<List<DiceResultEntity>>>().await()
            // A null response or null data becomes an empty list.
            processData(response?.data ?: ArrayList(), true)
        }
    }
}

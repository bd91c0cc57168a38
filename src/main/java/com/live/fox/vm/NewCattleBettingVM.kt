/*
 * A paged view model that loads lottery betting history for one lottery name and time range.
 * load() posts the page, range code and name on a background coroutine and hands the result list
 * to processData, so recordType and lotteryName must be set before loading.
 */
package com.live.fox.vm

import api.client.ApiBase.getCommonHeaders
import com.live.fox.data.entity.CattleResultEntity
import com.live.fox.data.entity.Result
import com.yichen.androidktx.baseVB.PageListVM
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewCattleBettingVM : PageListVM<Result>() {
    var recordType = RecordType.Today
    var lotteryName = ""

    override fun load() {
        GlobalScope.launch {
            val data = HashMap<String, Any?>()
            data["page"] = page
            // The enum's numeric code is sent, not its name; Seven sends 4.
            data["type"] = recordType.type
            data["lotteryName"] = lotteryName
            val map = "lottery/app/lottery/getLotteryDetailsHistory/v2".http().headers(getCommonHeaders().headersMap).params(data, true).post<BaseResponse<CattleResultEntity>>().await()
            // A missing response or missing data passes null here.
            processData(map?.data?.resultList,true)
        }
    }

    enum class RecordType(val type: Int) {
        Today(1),
        Yesterday(2),
        Three(3),
        Seven(4),
        Month(5)
    }


}

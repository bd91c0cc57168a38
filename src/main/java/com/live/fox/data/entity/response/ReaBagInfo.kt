/*
 * Carries one server record of coin amounts, flags and a time window given both as date strings
 * and as millisecond fields; the getters parse the strings on each read, while the open checks use
 * only the millisecond fields.
 */
package com.live.fox.data.entity.response

import androidx.annotation.Keep
import com.live.fox.utils.DateUtils

@Keep
data class ReaBagInfo(

    val betCoin: Int?,
    val code: String?,
    val createBy: String?,
    val createTime: Int?,
    val endCoin: Int?,
    val endTime: String?,
    val expireTime: Int?,
    val id: Int,
    val page: Int?,
    val pageSize: Int?,
    val params: Any?,
    val reasonable: Boolean?,
    val receiveStatus: Boolean?,
    val remark: String?,
    val searchValue: String?,
    val sendCoin: Int?,
    val sideCode: String?,
    val startCoin: Int?,
    val startTime: String?,
    val startTimeMillis: Long = 0,
    val endTimeMillis: Long = 0,
    val status: Int?
) {

    /**
     * A null endTime gives -1 instead of being parsed.
     */
    val endTimeLong: Long
        get() = endTime?.let {
            DateUtils.parseDateTimeMillis(it)
        } ?: -1

    val startTimeLong: Long
        get() = startTime?.let {
            DateUtils.parseDateTimeMillis(it)
        } ?: -1


    fun isNoOpen(): Boolean {
        return System.currentTimeMillis() < startTimeMillis
    }

    fun isOpenIng(): Boolean {
        // Both comparisons are strict, so at exactly startTimeMillis neither check holds; with
        // both millisecond fields left at 0, both checks return false.
        return System.currentTimeMillis() > startTimeMillis && System.currentTimeMillis() < endTimeMillis
    }

}

/*
 * Holds one betting record, every field nullable, and derives display values from its nested
 * PlayNumReq: the bet label, the stake, a settled-amount text chosen by awardStatus, and a
 * highlight color chosen by awardStatus and dark mode.
 */
package com.live.fox.data.entity

import android.graphics.Color
import androidx.annotation.Keep
import com.live.fox.R
import com.yichen.androidktx.AndroidKTX
import com.yichen.androidktx.core.string

@Keep
data class Result(
    val awardStatus: Int?,
    val betAmount: Double?,
    val createTime: Long?,
    val expect: String?,
    val lotteryName: String?,
    val nickName: String?,
    val payMethd: Int?,
    val playNumReq: PlayNumReq?,
    val realProfitAmount: Double?,
    val resultList: List<Int>?,
    val times: Int?,
    val uid: String?,
    val updateTime: Long?
) {

    val bettingName: String
        get() = playNumReq?.numShoW ?: ""

    val money: String
        get() = "${playNumReq?.money}"

    val finalMoney: String
        get() = when (awardStatus) {
            3 -> "${playNumReq?.money ?: 0.0}"
            // For status 1 or 2 the amount is awardMount minus pumpMoney, each defaulting to 0.0,
            // so 50.0 and 2.5 give "47.5".
            1, 2 -> {
                "${((playNumReq?.awardMount ?: 0.0) - (playNumReq?.pumpMoney ?: 0.0))}"
            }
            else -> {
                // Any other status, including null, shows a localized string instead of a number.
                AndroidKTX.context.string(R.string.lottery_open_prize_yet)
            }
        }

    fun getAwardColor(isDark: Boolean): Int {
        val list = listOf(1, 3)
        return if (list.contains(awardStatus)) Color.parseColor(if (isDark) "#4D4D4D" else "#AEAEAE")
        else if (awardStatus == 2) Color.parseColor(if (isDark) "#FF7613" else "#FFE713")
        else Color.parseColor(if (isDark) "#4D4D4D" else "#FFFFFF")
    }
}

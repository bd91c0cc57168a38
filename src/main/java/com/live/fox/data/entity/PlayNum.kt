/*
 * Describes one bet with its amounts and results, and turns its raw num code into a display label.
 */
package com.live.fox.data.entity

import com.live.fox.R
import com.live.fox.common.CommonApp

data class PlayNum(
    val awardRebate: Double,
    val liveId: Int,
    val lotteryName: String,
    val money: Double,
    val num: String,
    val rebate: Double,
    val resultList: List<Int>,
    val type_text: String,
    val winLost: String
) {
    val playName: String
        get() {
            // Only the codes D, X, 单 and 双 map to the string resources big, small, single and
            // doubles; any other num comes back unchanged. The lookup runs on every read.
            return when (num) {
                "D" -> CommonApp.getInstance().applicationContext.getString(R.string.big)
                "X" -> CommonApp.getInstance().applicationContext.getString(R.string.small)
                "单" -> CommonApp.getInstance().applicationContext.getString(R.string.single)
                "双" -> CommonApp.getInstance().applicationContext.getString(R.string.doubles)
                else -> num
            }
        }
}

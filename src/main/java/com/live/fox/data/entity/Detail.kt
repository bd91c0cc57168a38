/*
 * Holds one bet record of a dice game and turns its raw codes into display text using CommonApp's
 * string resources. Each getter recomputes on every read, so CommonApp.getInstance() must be
 * available whenever one is read.
 */
package com.live.fox.data.entity

import com.live.fox.R
import com.live.fox.common.CommonApp

data class Detail(
    val awardStatus: Int?,
    val betAmount: String?,
    val createTime: Long?,
    val expect: String,
    val lotteryName: Any?,
    val nickName: Any?,
    val num: String?,
    val payMethd: Any?,
    val playNumReq: Any?,
    val realProfitAmount: Double?,
    val rebate: Double?,
    val type_text: String,
    val uid: String,
    val updateTime: Long?,
    val winningNumbers: String
) {
    val level: String
        get() {
            // type_text values "0" to "5" map to round labels; any other value gives an empty
            // string.
            return when(type_text) {
                "0" -> CommonApp.getInstance().getString(R.string.init_round)
                "1" -> CommonApp.getInstance().getString(R.string.dice_rounds_1)
                "2" -> CommonApp.getInstance().getString(R.string.dice_rounds_2)
                "3" -> CommonApp.getInstance().getString(R.string.dice_rounds_3)
                "4" -> CommonApp.getInstance().getString(R.string.dice_rounds_4)
                "5" -> CommonApp.getInstance().getString(R.string.dice_rounds_5)
                else -> ""
            }
        }

    val playName: String
        get() {
            // The two escaped strings, "D" and "X" map to the single, doubles, big and small
            // labels; any other num is shown unchanged, and a null num becomes "".
            return when(num) {
                "\u5355" -> CommonApp.getInstance().applicationContext.getString(R.string.single)
                "\u53CC" -> CommonApp.getInstance().applicationContext.getString(R.string.doubles)
                "D" -> CommonApp.getInstance().applicationContext.getString(R.string.big)
                "X" -> CommonApp.getInstance().applicationContext.getString(R.string.small)
                else -> num?:""
            }
        }

    val betAmountText: String
        get() {
            return betAmount ?:"--"
        }
}

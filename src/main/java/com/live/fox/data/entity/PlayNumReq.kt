/*
 * Bet request payload kept by @Keep. All fields except resultList are nullable, and only
 * type_textShow has a default, null, so every other field must be passed.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class PlayNumReq(
    val awardMount: Double?,
    val awardRebate: Double?,
    val description: String?,
    val liveId: Long?,
    val lotteryName: String?,
    val money: Double?,
    val notes: Int?,
    val num: String?,
    val numShoW: String?,
    val pumpMoney: Double?,
    val pumpRebate: Double?,
    val rebate: Double?,
    val resultList: List<Int>,
    val type: String?,
    val type_text: String?,
    val winLost: String?,
    val type_textShow: String? = null
)

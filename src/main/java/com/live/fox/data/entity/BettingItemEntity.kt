/*
 * Holds one bet record. Every field has a default, so it can be built with no arguments, and only
 * uid and expect can change after creation.
 */
package com.live.fox.data.entity

data class BettingItemEntity(
    val anchorId: Long? = 0L,
    val awardMount: Double? = 0.00,
    val liveId: Long? = 0L,
    val lotteryName: String? = "",
    val money: Double? = 0.00,
    val notes: Int? = 0,
    val num: String? = "",
    val numShoW: String? = "",
    val pumpRebate: Double? = 0.00,
    val rebate: Double? = 0.00,
    val type: String? = "",
    var uid: Long? = 0L,
    val type_text: String? = "",
    val type_textShow: String? = "",
    var expect: String = "",
)

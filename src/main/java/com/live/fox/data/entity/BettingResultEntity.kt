/*
 * Holds a bet's money, user id, win amount and wz value; every field may be null.
 */
package com.live.fox.data.entity

data class BettingResultEntity(
    val money: Double?,
    val uid: Long?,
    val winMoney: Double?,
    val wz: String?
)

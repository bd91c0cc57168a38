/*
 * Carries a bet amount and its rebate, both as doubles.
 */
package com.live.fox.data.entity

data class DoBettingEntity(
    val betAmount: Double,
    val pumpRebate: Double
)

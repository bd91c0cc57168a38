/*
 * Groups one issue's Detail records with its total profit and result.
 */
package com.live.fox.data.entity

data class DiceResultEntity(
    val Details: List<Detail>,
    val issue: String,
    val totalProfit: Double?,
    val uid: String,
    val winORLose: String
)

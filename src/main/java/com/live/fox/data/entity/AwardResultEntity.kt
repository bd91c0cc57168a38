/*
 * Lottery award result holder, marked @Keep to survive code shrinking.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class AwardResultEntity(
    val description: String?,
    val expect: String?,
    val id: String?,
    val lotteryResult: List<Int>?
)

/*
 * Wraps a nullable list of Result values.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class CattleResultEntity(
    val resultList : List<Result>?
)

/*
 * Plain data holder in which every field, including the betting result list, is nullable.
 */
package com.live.fox.data.entity

data class OpenEntity(
    val expect: String?,
    val liveId: Int?,
    val manager: Boolean?,
    val msgList: MutableList<BettingResultEntity>?,
    val name: String?,
    val protocol: Int?
)

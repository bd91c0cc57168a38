/*
 * Carries one user's betting payload: a list of BettingItemEntity items plus total coin and
 * identifiers, every field nullable.
 */
package com.live.fox.data.entity

data class UserBettingEntity(
    val code: String?,
    val extra: String?,
    val liveId: Int?,
    val manager: Boolean?,
    val name: String?,
    val nickName: String?,
    val payList: List<BettingItemEntity>?,
    val protocol: Int?,
    val times: Int?,
    val totalCoin: Double?,
    val uid: Long?
)

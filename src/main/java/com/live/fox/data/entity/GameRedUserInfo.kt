/*
 * Pairs a room's user count text with its list of user entries.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class GameRedUserInfo(
    val userCount: String,
    val list: List<GameRedUser >?
)

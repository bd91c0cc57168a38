/*
 * Groups game users into three defaulted single roles plus a nullable list that must be passed.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class OnlineUserEntity(
    var dealer: GameUser? = null,
    var fortuneTeller: GameUser? = null,
    var otherUser: List<GameUser?>?,
    var richMan: GameUser? = null
)

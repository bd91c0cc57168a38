/*
 * Describes a game user and gives every constructor field a default. The var flags and order can
 * be changed after the user is created.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class GameUser(
    val avatar: String? = "",
    val goldCoin: Double = 0.0,
    val manager: Boolean? = false,
    val nickName: String? = "**",
    val protocol: Int? = -1,
    val uid: Long? = 0,
    var isRich: Boolean = false,//是否是财力
    var isFortune: Boolean = false,
    var isSetting: Boolean = false,
    var isDealer: Boolean = false,
    var isOnlineIcon: Boolean = false,
    var order : Int  = -1
)

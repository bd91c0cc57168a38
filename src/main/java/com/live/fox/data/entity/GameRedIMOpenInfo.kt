/*
 * Holds one open event with non-null ids, names, an amount and a round number.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class GameRedIMOpenInfo(
    val anchorId:Long,
    val avatar: String,
    val code:String,
    val expect:String,
    val hbMoney:Double,
    val liveId:Int,
    val manager: Boolean,
    val name:String,
    val nickName: String,
    val protocol: Int,
    val roomId:Int,
    val roomRound:Int,
    val uid:Long
)

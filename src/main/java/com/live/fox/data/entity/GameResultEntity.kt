/*
 * Holds one game result record and derives a short form of its expect value.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class GameResultEntity(
    val down_time: Int?,
    val expect : String?,
    val name: String?,
    val nickName: String?,
    val timelong: String?
){
    /**
     * Takes the last four characters of expect, so "123456" gives "3456". It throws if expect is
     * null or shorter than four characters.
     */
    val endExpect: String
    get() = expect!!.substring(expect.length - 4, expect.length)
}

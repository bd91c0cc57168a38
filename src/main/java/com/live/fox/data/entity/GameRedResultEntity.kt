/*
 * Groups an expect value, one sender and a mutable receiver list; each may be null.
 */
package com.live.fox.data.entity

data class GameRedResultEntity(
    val expect: String?,
    val receiveList: MutableList<Receive>?,
    val sender: Receive?
)

/*
 * Holds one room record as an immutable value with data-class equality, copy and component
 * functions, and no logic of its own; the fields without a question mark must be given non-null
 * values at construction.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class, so its field names stay as
 * written for anything that maps them by name.
 */
@Keep
data class GameRedRoomInfo(
    val code: String?,
    val createBy: String?,
    val createTime: String,
    val expect: String?,
    val expireTime: String?,
    val filterUids: String?,
    val id: String,
    val ids: Any?,
    val lotteryName: String,
    val page: String?,
    val pageSize: String?,
    val params: Any,
    val reasonable: String?,
    val remark: String?,
    val roomExpireTime: Int,
    val roomMoney: Int,
    val roomNo: Int,
    val roomRound: Int,
    val roomTime: Int,
    val searchValue: String?,
    val sideCode: String,
    val status: Int,
    val token: String?,
    val uid: String?,
    val uids: String?,
    val updateBy: String?,
    val updateTime: String?,
    val userCount: Int
)

/*
 * Holds one lottery bet rule as an immutable value in which every property is nullable, so a
 * missing field is stored as null.
 */
package com.live.fox.data.entity

/**
 * Being a data class, its equality, hashCode and copy cover all properties, and properties typed
 * Any? need a runtime type check before use.
 */
data class LotteryBetRule(
    val createBy: Any?,
    val createTime: Any?,
    val expireTime: Any?,
    val id: Int?,
    val languageCode: Any?,
    val lines: Double?,
    val lotteryBetMethod: String?,
    val lotteryBetMethodShow: String?,
    val lotteryBetType: String?,
    val lotteryBetTypeShow: String?,
    val lotteryName: String?,
    val page: Any?,
    val pageSize: Any?,
    val params: Any?,
    val reasonable: Any?,
    val remark: Any?,
    val searchValue: Any?,
    val sideCode: String?,
    val sort: Int?,
    val status: Int?,
    val token: Any?,
    val type: String?,
    val updateBy: Any?,
    val updateTime: Long?
)

/*
 * Holds a home entry with an optional Anchor liveList, page values and record metadata.
 */
package com.live.fox.data.entity

/**
 * createTime, sideCode, params and updateTime must be non-null, as must every Int field except
 * pageSize. All other fields may be null.
 */
data class HomeLiveBean(
    val code: String?,
    val createBy: String?,
    val createTime: String,
    val expireTime: String?,
    val id: Int,
    val imgUrl: String?,
    val liveList: List<Anchor>?,
    val more: Int,
    val name: String?,
    val page: Int,
    val pageNum: Int,
    val pageSize: Int?,
    val params: Any,
    val reasonable: String?,
    val remark: String?,
    val searchValue: String?,
    val sideCode: String,
    val sort: Int,
    val status: Int,
    val token: String?,
    val type: Int,
    val updateBy: String?,
    val updateTime: Long

)

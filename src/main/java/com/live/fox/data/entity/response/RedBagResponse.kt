/*
 * Holds one red-bag record from a response: display fields, timing, amount limits, nested
 * ReaBagInfo entries and paging values. Every field except id is nullable.
 */
package com.live.fox.data.entity.response

import androidx.annotation.Keep

@Keep
data class RedBagResponse(
    val betMultiple: Int?,
    val createBy: String?,// 创建人
    val createTime: Int?,// 创建时间
    val expireTime: Int?,// 过期时间
    val handselType: Int?,// 类型
    val id: Int,
    val imgUrl: String?,// 图片地址
    val isOpen: Int?,// 是否开启
    val jumpUrl: String?,// 跳转地址
    val list: List<ReaBagInfo>?,
    val minMoney: Int?,// 最小金额
    val name: String?,// 名字
    val page: Int?,
    val pageSize: Int?,
    val params: Any?,
    val reasonable: Boolean?,
    val remark: String?,// 备注
    val searchValue: String?,
    val sideCode: String?,
    val sort: Int?
)

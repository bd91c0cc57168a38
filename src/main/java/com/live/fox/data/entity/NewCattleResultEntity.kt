/*
 * Holds a lottery draw result and its number list, with every field nullable and mutable.
 */
package com.live.fox.data.entity

data class NewCattleResultEntity(
    var description: String?, // 彩种介绍
    var expect: String?,
    var manager: Boolean?,
    var name: String?, // 彩种
    var nickName: String?,
    var protocol: Int?,
    var resultList: List<Int>?
)

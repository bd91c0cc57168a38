package com.live.fox.data.entity

/**
 * Backtick names let each property match a numeric group key 1..5; any group may be null.
 */
data class  PowerRes(
    val `1`: List<LotteryBetRule>?,
    val `2`: List<LotteryBetRule>?,
    val `3`: List<LotteryBetRule>?,
    val `4`: List<LotteryBetRule>?,
    val `5`: List<LotteryBetRule>?
) {
    /** Returns the group for the given index 1..5, or null for any other index. */
    fun getData(type:Int):List<LotteryBetRule>?{
        return when(type){
            1->`1`
            2->`2`
            3->`3`
            4->`4`
            5->`5`
            else -> null
        }
    }
}

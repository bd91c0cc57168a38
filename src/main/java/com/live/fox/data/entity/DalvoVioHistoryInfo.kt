/*
 * Holds one history entry; every field is nullable, and the amounts mix String and Double types.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class DalvoVioHistoryInfo(
    val expect: String?,
    val sendAmount: String?, // 支出 下注 我发的
    val receiveAmount: Double?,
    val receiveCount: String?,
    val lotteryName: String?,
)

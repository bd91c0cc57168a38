/*
 * Holds one optional amount, with a formatted string view of it.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep
import com.live.fox.tools.Ext

@Keep
data class DalvoVioInfo(
    val hbMoney:Double? = 0.0
){
    /**
     * A null hbMoney is formatted as 0.0, so the string is never null.
     */
    val hbMoneyStr: String get() = Ext.formatMoney(hbMoney ?: 0.0)
}

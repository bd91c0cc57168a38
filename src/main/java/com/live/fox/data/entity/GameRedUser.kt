/*
 * Describes one user's entry in a game room, masking other users' money until isSettlement is set
 * to true.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.live.fox.tools.Ext

import app.user.UserManager

@Keep
data class GameRedUser(
    val avatar: String?,
    val expect: Any?,
    val hbMoney: String?,
    val hbTime: Int?,
    val hbType: Int?,
    val lotteryName: String,
    @SerializedName(value = "nickName", alternate = ["nickname"])
    val nickName: String?,
    val roomId: String?,
    val roomMoney: Int?,
    val roomNo: String?,
    val roomRound: Int?,
    val status: Int?,
    val uid: String?,
) {

    var isSettlement = false

    /** 未结算时只显示自己的金额 */
    val moneyStr: String?
        get() {
            // Compares against the logged-in user's uid as text; a null uid never matches, so it
            // stays masked before settlement.
            return if (!isSettlement && uid != UserManager.getInstance().user.uid.toString()) {
                "****"
            } else {
                Ext.formatMoney(hbMoney)
            }
        }

    val isHeightMoney: Boolean
        get() = hbType != null && hbType == 2 //大多钱

    val isLowMoney: Boolean
        get() = hbType != null && hbType == 0 //少钱

}

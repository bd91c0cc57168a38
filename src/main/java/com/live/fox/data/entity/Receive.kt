/*
 * Holds one red-packet record as nullable fields and derives display strings from them in three
 * computed getters, each recomputed on every read. hbMoneyStr, nickNameStr and roomMoneyStr each
 * read only their own fields and return an empty string or a fallback rather than null.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep
import com.live.fox.R
import com.live.fox.common.CommonApp

@Keep
data class Receive(
    val anchorId: String?,
    val code: Any?,
    val createBy: Any?,
    val createTime: Long?,
    val expect: String?, //第几期
    val expireTime: Any?,
    val filterUids: Any?,
    val hbMoney: Double?, //红包金额
    val hbTime: Int?,
    val hbType: Int?,
    val id: String?,
    val ids: Any?,
    val liveId: Int?,
    val lotteryName: String?,//彩種名称
    val nickname: String?,
    val page: Any?,
    val pageSize: Any?,
    val params: Any?,
    val puidLevel: Int?,
    val puids: String?,
    val pumpMoney: Double?, //抽水金额
    val reasonable: Any?,
    val reboot: Boolean?,
    val remark: Any?,
    val roomId: Int?,
    val roomMoney: Int?,
    val roomNo: Int?,
    val roomRound: Int?,
    val searchValue: Any?,
    val sideCode: String?,
    val status: Int?,
    val token: Any?,
    val trn: String?,
    val uid: String?,
    val uids: Any?,
    val updateBy: Any?,
    val updateTime: Long?
){
    val hbMoneyStr: String get() {
        // A null, zero or negative hbMoney yields an empty string; 5.0 gives "+5.0", because the
        // Double is interpolated as is.
        return if ((hbMoney?:0.0)>0){
            "+$hbMoney"
        }else{
            ""
        }
    }

    val nickNameStr: String get() {
        return if (nickname.isNullOrEmpty()) {
            // A null or empty nickname falls back to a localized label from the app's string
            // resources.
            CommonApp.getInstance().getString(R.string.game_red_system)
        } else {
            nickname
        }
    }

    val roomMoneyStr: String get() {
        // Only a positive roomMoney together with hbType 3 produces text, with a minus sign, so 20
        // gives "-20"; every other combination returns an empty string.
        if ((roomMoney?:0)>0){
            if (hbType==3){
                return "-$roomMoney"
            }
        }
        return ""
    }
}

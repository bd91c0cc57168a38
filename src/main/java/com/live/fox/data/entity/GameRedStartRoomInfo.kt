/*
 * Holds one game room's round state and derives display and betting values from it. isFromIm is
 * not a constructor field, so it must be set after construction and before reading the
 * countdown-based getters, which read roomExpireTime when it is true and countdownTime otherwise.
 * Round labels and the last-round check use roomRoundNext when status is 2 or 4.
 */
package com.live.fox.data.entity

import androidx.annotation.Keep

@Keep
data class GameRedStartRoomInfo(
    val countdownTime: Int,
    val expect: String?,
    var list: List<GameRedUser>?,
    val lotteryName: String?,
    val roomExpireTime: Int?,
    val roomRoundCloseTime: Int,
    val roomId: String?,
    val roomMoney: Int?,
    val roomMoneyFirst: Int?,
    val roomNo: String?,
    var roomRound: Int?,
    val roomRoundTotal: Int?,
    val roomTime: Long?,
    val userCount: Long?,
    val roomRoundNext: Int?,
    val status: Int?,
    val createTime: Long?
) {
    /**
     * 是否 im 数据
     */
    var isFromIm = false

    val roomRoundStr: String
        get() {
            // When status is 2 or 4 the next round number is shown; e.g. roomRoundNext 3 and
            // roomRoundTotal 5 give "3/5", and a null value prints as "null".
            val room = if (status == 4 || status == 2) {
                roomRoundNext
            } else {
                roomRound
            }
            return "${room}/$roomRoundTotal"
        }


    val roundDownTime: Int
        get() = if (isFromIm) {
            // A null roomExpireTime falls back to 0, but unlike settlementDownTime a negative
            // value passes through unchanged.
            roomExpireTime ?: 0
        } else {
            countdownTime
        }

    /**
     * 结算倒计时，负数按 0 处理
     */
    val settlementDownTime: Int
        get() {
            val countdownTime = if (isFromIm) {
                roomExpireTime
            } else {
                this.countdownTime
            }
            val defaultValue = 0
            val time = countdownTime ?: 0
            // For example, an IM value of -3 yields 0.
            if (time < 0) {
                return defaultValue
            }
            return time
        }

    /**
     * 是否可以下注
     */
    val isCanBet: Boolean
        get() {
            val time = if (isFromIm) {
                roomExpireTime
            } else {
                countdownTime
            } ?: 0
            // Betting is open while the remaining time is at least twice roomRoundCloseTime; e.g.
            // a close time of 5 needs 10 or more.
            if ((time - roomRoundCloseTime) >= roomRoundCloseTime) {
                return true
            }

            // Otherwise betting is open only when roomExpireTime is 0 or 2 and countdownTime is 0,
            // whatever isFromIm is.
            if (roomExpireTime == 0 || roomExpireTime == 2) {
                if (countdownTime == 0) {
                    return true
                }
                return false
            }

            return false
        }

    /**
     * 是否最后一局
     */
    val isLastRound: Boolean
        get() {
            val room = if (status == 4 || status == 2) {
                roomRoundNext
            } else {
                roomRound
            }
            // Compares nullable values, so a null round equals only a null total.
            return room == roomRoundTotal
        }

}

/*
 * Holds a dice game's state, where the last LotteryRecordData entry is the latest level. The
 * getters read that entry and fall back to initiGoldcoin or dice when the list is null or empty.
 */
package com.live.fox.data.entity

import com.live.fox.tools.Ext

data class GameDiceInitDataEntity(
    val dice: Int?,
    val initiGoldcoin: String?,
    val issue: String?,
    val lotteryRecord: List<LotteryRecordData>?,
    val powerRes: PowerRes?
) {
    val betAmount: String
        get() {
            var currentLevel = lotteryRecord?.lastOrNull()?.betAmount
            // This is null when the list is null or empty or the last entry has no betAmount, and
            // then the initial coin string is used.
            return if (currentLevel == null) {
                initiGoldcoin ?: ""
            } else {
                (lotteryRecord?.lastOrNull()?.betAmount ?: 0).toString()
            }
        }

    val currentLevel: Int
        get() {
            return lotteryRecord?.size ?: 0
        }

    val canWinAmount: String
        get() {
            var currentLevel = lotteryRecord?.lastOrNull()?.betAmount
            return if (currentLevel == null) {
                initiGoldcoin ?: ""
            } else {
                lotteryRecord?.lastOrNull()?.realProfitAmount.toString()
            }
        }

    val lastDiceNum: Int
        get() {
            if ((lotteryRecord?.size ?: 0) > 0) {
                // Uses the first result of the last record, or 0 if it is missing; with no
                // records, the initial dice value is used.
                return lotteryRecord?.lastOrNull()?.playNumBean?.resultList?.let { Ext.safeGet(it,0) }?:0
            } else {
                return dice ?: 0
            }
        }

    val withdrawCoin: String
        get() {
            if(!lotteryRecord.isNullOrEmpty()) {
                val trnAward = lotteryRecord.lastOrNull()?.trnAward
                if(trnAward == null) {
                    return lotteryRecord.lastOrNull()?.realProfitAmount.toString()
                } else {
                    return ""
                }
            } else {
                return ""
            }
        }

    val isLose: Boolean
        get() {
            var lastData = lotteryRecord?.lastOrNull()
            // Only a last record with awardStatus 2 and no trnAward counts as not lost; an empty
            // or null list counts as lost.
            if (lastData?.awardStatus == 2 && lastData?.trnAward == null) {
                return false
            }
            return true
        }
}

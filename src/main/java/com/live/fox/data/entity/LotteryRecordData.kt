/*
 * Holds one lottery bet record. playNumBean turns the playNum JSON string into a PlayNum again on
 * every read, and isWin checks awardStatus.
 */
package com.live.fox.data.entity

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

data class LotteryRecordData(
    val awardStatus: Int,//状态
    val betAmount: String,//下注金额
    val betStatus: Int,
    val createBy: String?,
    val createTime: Long,
    val dealerType: Int,//庄家类型
    val expect: String,
    val expireTime: String?,
    val id: String,
    val liveId: Int,//房间号
    val lotteryName: String,
    val lotteryType: Int,//彩种
    val page: Int?,
    val pageSize: Int?,
    val params: Any,
    val payMethd: Int,
    val playNum: String,//玩法
    val profitAmount: Double,//利润
    val pumpMoney: Int,
    val realProfitAmount: Double,//真实利润
    val reasonable: String?,
    val remark: String?,
    val searchValue: String?,
    val sideCode: String,
    val times: Int,
    val token: String?,
    val trn: String,//流水号
    val trnAward: String,//中奖数据
    val uid: String,
    val updateBy: String?,
    val updateTime: Long,
    val winningNumbers: String//结算之后的中奖号码

){

    /**
     * This is a computed getter, not a stored field, so each access builds a new Gson and parses
     * playNum again. A malformed playNum string makes fromJson throw rather than return a value.
     */
    val playNumBean: PlayNum get() {

        val playNum = this.playNum

        // 玩法 JSON 解析为 PlayNum
        val playNumBean: PlayNum = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            .fromJson(playNum, object : TypeToken<PlayNum>() {}.type)
        return playNumBean
    }

    // 开奖状态为 2 表示中奖
    fun isWin(): Boolean {
        // Only the exact value 2 counts as a win, so any other awardStatus, such as 1 or 3,
        // returns false.
        return this.awardStatus == 2

    }
}

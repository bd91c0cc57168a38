/*
 * Runs a red-envelope grab game inside a live room and publishes its state through LiveData that
 * the screen observes: room lists, room users, the ten seats, the lucky user, round and tip text,
 * coin amounts and a countdown. Server calls for open, start, bet, close and the room user list
 * run in httpScope coroutines and post their replies into that LiveData. The start reply goes
 * through bindGameStart, which either binds a whole round or, with isOpenLottery, routes by status
 * to seating, settleRound or a new start request. State shared across calls includes roomRound,
 * expect, startRoomInfo, userSeatList and roomRoundCloseTime, and every request returns early
 * while lotteryName is blank. Seat filling walks a list from its end and skips entries whose
 * hbType is 3, so the last entry lands in seat 1.
 */
package com.live.fox.vm

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import api.client.ApiBase
import api.client.ApiClient
import app.user.EventTracker
import app.user.UserManager
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.DalvoVioInfo
import com.live.fox.data.entity.GameRedRoomInfo
import com.live.fox.data.entity.GameRedStartRoomInfo
import com.live.fox.data.entity.GameRedUser
import com.live.fox.data.entity.GameRedUserInfo
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.utils.LogUtils
import com.live.fox.utils.NumberFormats
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.livedata.SmartViewModel
import com.yichen.androidktx.okhttp.http
import com.yichen.androidktx.okhttp.post
import kotlinx.coroutines.launch

class GameRedVM : SmartViewModel() {
    /**
     * Round phase as set in bindGameStart: 0 when there is no expect, 1 while betting is open, 2
     * while settling; settleRound posts 2 and prepareNextRound posts 1.
     */
    val roundState = MutableLiveData<Int>(0)
    val roomList: MutableLiveData<List<GameRedRoomInfo>> = MutableLiveData()
    val userList: MutableLiveData<List<GameRedUser>> = MutableLiveData()
    val userTotalText: MutableLiveData<String> = MutableLiveData()
    val startRoomInfoData: MutableLiveData<GameRedStartRoomInfo> = MutableLiveData()
    /**
     * Written only by settleRound; prepareNextRound later reads it for the round text, the next
     * round number and the countdown.
     */
    var startRoomInfo: GameRedStartRoomInfo? = null
        private set
    /**
     * Taken from the start reply; settleRound posts it as the countdown when it first switches to
     * phase 2.
     */
    var roomRoundCloseTime: Int = 0
    val luckyUserData: MutableLiveData<GameRedUser> = MutableLiveData()
    /**
     * Seats take users in list order; once ten non-lucky users are seated, the when has no branch
     * for later indices, so those users get no seat.
     */
    val seat1Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat2Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat3Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat4Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat5Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat6Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat7Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat8Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat9Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val seat10Data: MutableLiveData<GameRedUser> = MutableLiveData()
    val tipText: MutableLiveData<Spanned> = MutableLiveData()
    val coinText: MutableLiveData<String> = MutableLiveData()
    val betInfoData: MutableLiveData<DalvoVioInfo> = MutableLiveData()
    val roundText: MutableLiveData<String> = MutableLiveData()
    val lastRoundData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts from the cached user's goldCoin at construction and is refreshed after joining the
     * channel.
     */
    val goldCoinData: MutableLiveData<String> = MutableLiveData(NumberFormats.formatMoney(UserManager.getInstance().user.goldCoin))
    /**
     * Page sent by loadRoomUsers: 0 replaces userList, higher pages append, and it advances only
     * after a successful load.
     */
    var pageIndex = 0
    /**
     * Users of the current round: bindGameStart fills it unless the round is the last, settleRound
     * rebuilds it, placeUserInSeats prepends to it, and prepareNextRound reads the lucky user from
     * it before clearing it.
     */
    val userSeatList = mutableListOf<GameRedUser>()
    val grabText: MutableLiveData<String> = MutableLiveData()
    /**
     * String form of the round number, compared with "1" and with roomRoundTotal as text in
     * updateTipText.
     */
    var roomRound = ""
        private set
    /**
     * Countdown in seconds.
     */
    val countdownData : MutableLiveData<Int> = MutableLiveData(0)

    // The names the screen's layout binding (game_red_detail_activity) reads these values under
    val user1 get() = seat1Data
    val user2 get() = seat2Data
    val user3 get() = seat3Data
    val user4 get() = seat4Data
    val user5 get() = seat5Data
    val user6 get() = seat6Data
    val user7 get() = seat7Data
    val user8 get() = seat8Data
    val user9 get() = seat9Data
    val user10 get() = seat10Data
    val bindRoomRoundStr get() = roundText
    val bindRoundMoney get() = coinText
    val bindRoundDes get() = tipText
    val goldCoin get() = goldCoinData
    /**
     * The tip shows the last-round text when roomRound equals roomRoundTotal, the first-round text
     * when the round is "1" or there is no lucky user, and otherwise the lucky user's nickname
     * message, falling back to the first-round text for an empty or null nickname. Example:
     * roomRound "3" with a total of 3 gives the last-round text whatever the user.
     */
    fun updateTipText(startRoomInfo: GameRedStartRoomInfo?, luckUser: GameRedUser?) {
        val spanned: Spanned
        if (roomRound == startRoomInfo?.roomRoundTotal.toString()) {
            spanned =
                SpannableString(CommonApp.getInstance().getString(R.string.game_red_last_round))
        } else if (roomRound == "1" || luckUser == null) {
            spanned = Html.fromHtml(
                CommonApp.getInstance().getString(R.string.game_red_1_round_des)
            )
        } else {
            spanned = if (luckUser.nickName?.isNotEmpty() == true) {
                Html.fromHtml(
                    CommonApp.getInstance().getString(
                        R.string.game_red_center_round_ing_des,
                        luckUser.nickName
                    )
                )
            } else Html.fromHtml(
                CommonApp.getInstance().getString(R.string.game_red_1_round_des)
            )
        }
        tipText.postValue(spanned)
        val coinNum =
            if (roomRound == "1") startRoomInfo?.roomMoneyFirst else startRoomInfo?.roomMoney
        // Round "1" is checked before the total, so a one-round room shows the first-round coin
        // text while its tip is the last-round text. Example: round "1" with roomMoneyFirst 50
        // gives "50 " followed by the coin word. The last round appends the free-round text with
        // no spaces.
        val coinStr = when (roomRound) {
            "1" -> "${startRoomInfo?.roomMoneyFirst} ${CommonApp.getInstance().getString(R.string.game_red_coin)}"
            startRoomInfo?.roomRoundTotal.toString() -> "${startRoomInfo?.roomMoney}${
                CommonApp.getInstance().getString(
                    R.string.game_red_coin
                )
            }${CommonApp.getInstance().getString(R.string.game_red_free_round)}"

            else -> "${startRoomInfo?.roomMoney}  ${
                CommonApp.getInstance().getString(R.string.game_red_coin)
            }"
        }
        coinText.postValue(coinStr)
    }

    var lotteryName: String = ""
    var roomId: String = ""
    var liveId: String = ""
    var anchorId: String = ""
    /**
     * Set from the round data in bindGameStart, including the isOpenLottery status-1 path.
     */
    var expect: String = ""
        private set
    //按房间加载房间列表
    /********************http 接口 "lottery/app/lottery/open" ****************/
    fun openLottery() {
        if (lotteryName.isNullOrBlank()) return
        // Sends the anchor's id when one is set; otherwise it uses the logged-in user's uid.
        val uid = if (anchorId.isEmpty()) UserManager.getInstance().user.uid else anchorId
        val map = mapOf(
            "lotteryName" to lotteryName,
            "uid" to uid,
            "liveId" to liveId,
            "roomId" to roomId
        )
        // A reply with isSuccess updates roomList; otherwise the server message is toasted, and
        // that message is null when there is no reply at all.
        httpScope("lottery/app/lottery/open").launch {
            val data = "lottery/app/lottery/open".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(map, true)
                .post<BaseResponse<List<GameRedRoomInfo>>>()
                .await()
            if (data != null && data.isSuccess()) {
                roomList.postValue(data.data)
            } else {
                toast(data?.msg)
            }
        }
    }

    //加入游戏
    fun joinGameRedChannel() {
        // Every response clears PlayLiveActivity.cacheList before the code is checked. Code 200
        // stores the returned user JSON and refreshes the coin text, 993 shows the account-stopped
        // text, and any other code shows the server message; every non-200 code is reported to
        // EventTracker.
        ApiClient.getInstance()
            .joinGameChannel("GameRed", -1L, object : HttpCallback<String>() {
                override fun onResponse(code: Int, msg: String, userJson: String) {
                    PlayLiveActivity.cacheList.clear()
                    if (code == 200) {
                        UserManager.getInstance().saveUser(userJson)
                        // The stored goldCoin is turned into a string and parsed back to a Double
                        // before it is formatted.
                        goldCoinData.postValue(NumberFormats.formatMoney((UserManager.getInstance().user.goldCoin.toString() + "").toDouble()))
                    } else {
                        EventTracker.onRequestFailed()
                        if (code == 993) {
                            toast(CommonApp.getInstance().getString(R.string.accountStop))
                        } else {
                            toast(msg)
                        }
                    }
                }
            })
    }

    //投注
    /********************http 接口 ("lottery/app/lottery/lotteryBet") ****************/
    fun placeBet() {
        // Needs both lotteryName and roomId; the current roomRound is sent, so the bet goes to
        // whichever round bindGameStart or prepareNextRound last set.
        if (lotteryName.isNullOrBlank() || roomId.isEmpty()) return
        val uid = UserManager.getInstance().user.uid
        val map = mapOf(
            "lotteryName" to lotteryName,
            "uid" to uid,
            "roomRound" to roomRound,
            "roomId" to roomId,
            "anchorId" to anchorId,
            "liveId" to liveId
        )
        httpScope("lottery/app/lottery/lotteryBet").launch {
            val data = "lottery/app/lottery/lotteryBet".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(map, true)
                .post<BaseResponse<DalvoVioInfo>>()
                .await()
            if (data != null && data.isSuccess()) {
                betInfoData.postValue(data.data)
            } else {
                toast(data?.msg)
            }
        }
    }


    /**
     * Seats are cleared first when there is at most one user, no status, or status 1; otherwise
     * seats beyond the new list keep their old users. Example: list [A, B(hbType 3), C] puts C in
     * seat 1 and A in seat 2, while B updates the tip and luckyUserData.
     */
    fun updateSeats(startRoomInfo: GameRedStartRoomInfo?) {
        val list = startRoomInfo?.list ?: mutableListOf()
        val listSize = list.size
        var seatIndex = 1
        // Seats are kept when several users are present in a round that is not in status 1
        if (listSize <= 1 || startRoomInfo?.status == null || startRoomInfo?.status == 1) {
            seat1Data.postValue(null)
            seat2Data.postValue(null)
            seat3Data.postValue(null)
            seat4Data.postValue(null)
            seat5Data.postValue(null)
            seat6Data.postValue(null)
            seat7Data.postValue(null)
            seat8Data.postValue(null)
            seat9Data.postValue(null)
            seat10Data.postValue(null)
        }
        for (i in list.indices.reversed()) {
            val userInfo = list[i]
            if (userInfo.hbType != 3) {
                when (seatIndex) {
                    1 -> seat1Data.postValue(userInfo)
                    2 -> seat2Data.postValue(userInfo)
                    3 -> seat3Data.postValue(userInfo)
                    4 -> seat4Data.postValue(userInfo)
                    5 -> seat5Data.postValue(userInfo)
                    6 -> seat6Data.postValue(userInfo)
                    7 -> seat7Data.postValue(userInfo)
                    8 -> seat8Data.postValue(userInfo)
                    9 -> seat9Data.postValue(userInfo)
                    10 -> seat10Data.postValue(userInfo)
                }
                seatIndex++
            } else {
                updateTipText(startRoomInfo, userInfo)
                luckyUserData.postValue(userInfo)
            }
        }
    }

    fun resetRoundFlag(isReset: Boolean) {

    }

    /**
     * With isOpenLottery the data is routed by status and the method returns without touching
     * roomRound or userSeatList; statuses other than 1 to 4 do nothing.
     */
    fun bindGameStart(data: GameRedStartRoomInfo?, isOpenLottery: Boolean = false) {
        if (isOpenLottery) {
            when (data?.status) {
                1 -> {
                    expect = data?.expect ?: ""
                    // The first non-lucky user is prepended to userSeatList by placeUserInSeats
                    // and all seats are redrawn.
                    val luckyUser = data?.list?.firstOrNull {
                        it.hbType != 3
                    }
                    luckyUser?.let {
                        placeUserInSeats(it)
                    }
                    countdownData.postValue(data?.roundDownTime)
                    roundState.postValue(1)
                }

                2 -> {
                    settleRound(data)
                }

                // Statuses 3 and 4 request a fresh start, and that reply comes back here without
                // the flag.
                3, 4 -> {
                    startGameRed()
                }
            }
            return
        }
        // Without the flag, the whole round is bound from data.
        expect = data?.expect ?: ""
        roomRound = data?.roomRound.toString()
        userSeatList.clear()
        // On the last round userSeatList stays empty, so prepareNextRound finds no lucky user
        // afterwards.
        if (data?.isLastRound != true) {
            userSeatList.addAll(data?.list ?: mutableListOf())
        }
        startRoomInfoData.postValue(data)
        // Phase: 0 without an expect, 1 if betting is allowed, 2 otherwise.
        var timeTitleStr = if (data?.expect.isNullOrEmpty()
        ) 0
        else {
            if (data?.isCanBet == true) {
                1
            } else {
                2
            }
        }
        LogUtils.log("============bindTimegameStart:444444444444timeTitleStr:$timeTitleStr::isCanBet():"+data?.roomExpireTime .toString()+"|====|"+data?.countdownTime+":::::::"+"roomRound::"+data?.roomRound)
        roundState.postValue(timeTitleStr)
        // Each user is flagged as settled only in phase 2.
        data?.list?.forEach {
            it.isSettlement = timeTitleStr == 2
        }
        roundText.postValue(data?.roomRoundStr)
        lastRoundData.postValue(data?.isLastRound)
        // With a null list the seats keep their previous users.
        if (data?.list != null) {
            updateSeats(data)
        }
    }

    /****************http接口    "lottery/app/lottery/close"  */
    fun closeRedRoom() {
        if (lotteryName.isNullOrBlank()) return
        val uid = UserManager.getInstance().user.uid
        val map = mapOf(
            "lotteryName" to lotteryName,
            "uid" to uid,
            "roomRound" to roomRound,
            "roomId" to roomId
        )
        // The reply is only logged; no LiveData changes.
        httpScope("lottery/app/lottery/close").launch {
            val data = "lottery/app/lottery/close".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(map, true)
                .post<BaseResponse<String>>()
                .await()
            LogUtils.log(data?.msg)
        }
    }

    /**
    结算显示
     */
    fun settleRound(data: GameRedStartRoomInfo?) {
        // Kept for prepareNextRound, which must run after this to advance to the next round.
        startRoomInfo = data
        // The guard keeps an ongoing settlement from restarting its close countdown; value may
        // still lag a postValue that has not yet been applied.
        if (roundState.value != 2) {
            roundState.postValue(2)
            countdownData.postValue(roomRoundCloseTime)
        }
        // Rebuilt with every user flagged as settled, including hbType 3 entries, which the
        // seating loop below then skips.
        userSeatList.clear()
        var seatIndex = 1
        data?.let {
            it.list?.forEach { userInfo ->
                userInfo.isSettlement = true
                userSeatList.add(userInfo)
            }
        }
        val nowTimeMis = System.currentTimeMillis()
        val createTime = startRoomInfo?.createTime ?: System.currentTimeMillis()
        val countDown =
            startRoomInfo?.roundDownTime ?: 0
        LogUtils.log(
            "=================fdfdfdsfsdfs111111111111111111111111::::${
                ((countDown * 1000 - (nowTimeMis - createTime)) / 1000).toInt() - roomRoundCloseTime
            }"
        )
        val list = data?.list ?: mutableListOf()
        // Seats are not cleared first, so seats past the new count keep earlier users.
        for (i in list.indices.reversed()) {
            val userInfo = list[i]
            if (userInfo.hbType != 3) {
                when (seatIndex) {
                    1 -> seat1Data.postValue(userInfo)
                    2 -> seat2Data.postValue(userInfo)
                    3 -> seat3Data.postValue(userInfo)
                    4 -> seat4Data.postValue(userInfo)
                    5 -> seat5Data.postValue(userInfo)
                    6 -> seat6Data.postValue(userInfo)
                    7 -> seat7Data.postValue(userInfo)
                    8 -> seat8Data.postValue(userInfo)
                    9 -> seat9Data.postValue(userInfo)
                    10 -> seat10Data.postValue(userInfo)
                }
                seatIndex++
            }
        }
    }

    /***************http   "lottery/app/lottery/start" *************/
    fun startGameRed() {
        if (lotteryName.isNullOrBlank()) return
        val uid = if (anchorId.isEmpty()) UserManager.getInstance().user.uid else anchorId
        val map = mapOf(
            "lotteryName" to lotteryName,
            "uid" to uid,
            "liveId" to liveId,
            "roomId" to roomId
        )
        httpScope("lottery/app/lottery/start").launch {
            val data = "lottery/app/lottery/start".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(map, true)
                .post<BaseResponse<GameRedStartRoomInfo>>()
                .await()
            if (data != null && data.isSuccess()) {
                // roomRoundCloseTime is stored before binding so that a later settleRound can post
                // it; the countdown first shows settlementDownTime.
                roomRoundCloseTime = data.data?.roomRoundCloseTime ?: 0
                countdownData.postValue(data.data?.settlementDownTime)
                bindGameStart(data.data)
            } else {
                toast(data?.msg)
            }
        }
    }


    /**
     * Clears all seats, returns to phase 1 and moves roomRound to roomRoundNext, taken from the
     * data that settleRound stored.
     */
    fun prepareNextRound() {
        seat1Data.postValue(null)
        seat2Data.postValue(null)
        seat3Data.postValue(null)
        seat4Data.postValue(null)
        seat5Data.postValue(null)
        seat6Data.postValue(null)
        seat7Data.postValue(null)
        seat8Data.postValue(null)
        seat9Data.postValue(null)
        seat10Data.postValue(null)
        roundState.postValue(1)
        roundText.postValue(startRoomInfo?.roomRoundStr)
        lastRoundData.postValue(startRoomInfo?.isLastRound)
        roomRound = startRoomInfo?.roomRoundNext.toString()
        // Here the lucky user is the first entry whose hbType is 0, read before the list is
        // cleared.
        val luckyToUser = userSeatList.firstOrNull {
            it.hbType == 0
        }
        updateTipText(startRoomInfo, luckyToUser)
        luckyUserData.postValue(luckyToUser)
        userSeatList.clear()
        grabText.postValue(CommonApp.getInstance().getString(R.string.game_red_qiang))
        // Remaining seconds are roundDownTime minus the time elapsed since createTime, truncated.
        // Example: roundDownTime 30, created 12,500 ms ago, gives (30000 - 12500) / 1000 = 17.
        // Without a createTime the full roundDownTime is used.
        val countDownTime = if ((startRoomInfo?.createTime ?: 0L) > 0L) {
            val nowTimeMis = System.currentTimeMillis()
            val createTime = startRoomInfo?.createTime ?: System.currentTimeMillis()
            val countDown =
                startRoomInfo?.roundDownTime ?: 0
            ((countDown * 1000 - (nowTimeMis - createTime)) / 1000).toInt()
        } else {
            startRoomInfo?.roundDownTime ?: 0
        }
        LogUtils.log(
            "=================fdfdfdsfsdfs::::${countDownTime}"
        )
        // A round that is already overdue shows 0 instead of a negative count.
        countdownData.postValue( if (countDownTime >= 0) countDownTime else 0)
    }
  //加载游戏房间用户
    /******************http   "lottery/app/lottery/roomUserList"  */
    fun loadRoomUsers() {
        if (lotteryName.isNullOrBlank()) return
        val uid = UserManager.getInstance().user.uid
        val map = mapOf(
            "lotteryName" to lotteryName,
            "uid" to uid,
            "liveId" to liveId,
            "roomId" to roomId,
            "page" to pageIndex
        )
        httpScope("lottery/app/lottery/roomUserList").launch {
            val data = "lottery/app/lottery/roomUserList".http()
                .headers(ApiBase.createHeaders().headersMap)
                .params(map, true)
                .post<BaseResponse<GameRedUserInfo>>()
                .await()
            if (data != null && data.isSuccess()) {
                val requestList: List<GameRedUser>?
                if (pageIndex == 0) {
                    requestList = data.data?.list
                } else {
                    val originList = userList.value?.toMutableList()
                    originList?.addAll(data.data?.list ?: mutableListOf())
                    requestList = originList
                }
                userList.postValue(requestList)
                // The label text is followed directly by the server's userCount.
                userTotalText.postValue(
                    CommonApp.getInstance().getString(R.string.game_red_user_total_num) + data.data?.userCount.toString()
                )
                // A failed page is not advanced, so the next call asks for the same page again.
                ++pageIndex
            }
        }
    }

    /**
     * Prepends the user and re-seats the whole list from its end, so the newest user takes the
     * seat after everyone already seated. Example: [A, B] plus C becomes [C, A, B], giving B seat
     * 1, A seat 2 and C seat 3.
     */
    fun placeUserInSeats(user: GameRedUser) {
        userSeatList.add(0, user)
        var seatIndex = 1
        for (i in userSeatList.indices.reversed()) {
            val userInfo = userSeatList[i]
            if (userInfo.hbType != 3) {
                when (seatIndex) {
                    1 -> seat1Data.postValue(userInfo)
                    2 -> seat2Data.postValue(userInfo)
                    3 -> seat3Data.postValue(userInfo)
                    4 -> seat4Data.postValue(userInfo)
                    5 -> seat5Data.postValue(userInfo)
                    6 -> seat6Data.postValue(userInfo)
                    7 -> seat7Data.postValue(userInfo)
                    8 -> seat8Data.postValue(userInfo)
                    9 -> seat9Data.postValue(userInfo)
                    10 -> seat10Data.postValue(userInfo)
                }
                seatIndex++
            }
        }
    }
}

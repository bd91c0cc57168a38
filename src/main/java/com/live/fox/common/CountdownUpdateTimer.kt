/*
 * Runs a countdown that ticks every second and stores the seconds left in
 * LiveRoomFragment.formatCountdown. It writes either the fixed label or a 00:SS text to the
 * lottery header texts. Which header gets the text depends on whether there are two lottery
 * entries, on the hasYnLottery flag and on the selected index. updateLabel copies text onto the
 * second header only when there are two entries and the flag is off. At zero the timer also sets
 * the room's loading and pending-record flags and copies tag into currentTag.
 */
package com.live.fox.common

import android.os.CountDownTimer

class CountdownUpdateTimer(
    millisInFuture: Long,
    private val liveRoom: LiveRoomFragment,
    private val label: String
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (!liveRoom.isAdded) {
            return
        }
        val seconds = millisUntilFinished / 1000
        LiveRoomFragment.formatCountdown = seconds
        // From 59 down to 55 seconds the label is shown in place of the countdown.
        if (seconds >= 55 && seconds < 60) {
            if (liveRoom.lotteryEntities != null && LiveRoomFragment.hasYnLottery) {
                val count = liveRoom.lotteryEntities!!.size
                if (count == 2) {
                    if (liveRoom.getSelectedIndex() == 0) {
                        liveRoom.getCpTop2Text()!!.setText(label)
                    } else {
                        liveRoom.getCpTopText()!!.setText(label)
                    }
                    return
                }
            }
            liveRoom.getCpTopText()!!.setText(label)
            updateLabel(label)
            return
        }
        if (seconds == 0L) {
            liveRoom.setLoadingFlag(true)
            liveRoom.setPendingRecord(true)
            LiveRoomFragment.currentTag = LiveRoomFragment.tag
            liveRoom.getCpTopText()!!.setText(label)
            updateLabel(label)
            return
        }
        // Worked example: 7 s gives 00:07 and 42 s gives 00:42.
        val text = if (seconds < 10) "00:0$seconds" else "00:$seconds"
        // With a null entry list no text is updated on this path.
        if (liveRoom.lotteryEntities != null) {
            if (liveRoom.lotteryEntities!!.size == 2 && LiveRoomFragment.hasYnLottery) {
                if (liveRoom.getSelectedIndex() == 0) {
                    liveRoom.getCpTop2Text()!!.setText(text)
                } else {
                    liveRoom.getCpTopText()!!.setText(text)
                }
            } else if (liveRoom.lotteryEntities!!.size == 2) {
                liveRoom.getCpTopText()!!.setText(text)
                updateLabel(text)
            } else {
                liveRoom.getCpTopText()!!.setText(text)
            }
        }
    }

    override fun onFinish() {
        if (!liveRoom.isAdded) {
            return
        }
        liveRoom.getCpTopText()!!.setText(label)
        updateLabel(label)
    }

    private fun updateLabel(text: String) {
        if (liveRoom.lotteryEntities != null && !LiveRoomFragment.hasYnLottery) {
            if (liveRoom.lotteryEntities!!.size == 2) {
                liveRoom.getCpTop2Text()!!.setText(text)
            }
        }
    }
}

/*
 * Counts down to a draw's close once per second and writes the seconds left to
 * LiveRoomFragment.countdownSeconds. When hasYnLottery is set, it also shows them as MM:SS on a
 * lottery header text. With exactly two lottery entries, the text goes to the header that matches
 * the selected index (0 gives the first, anything else the second); otherwise it goes to the
 * first. At zero, and in onFinish, the closing string is shown instead. Ticks and the finish are
 * ignored once the fragment is detached.
 */
package com.live.fox.common

import android.os.CountDownTimer
import com.live.fox.R

class ClosingCountdownTimer(
    millisInFuture: Long,
    private val liveRoom: LiveRoomFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (!liveRoom.isAdded) {
            return
        }
        // Worked example: 125000 ms left gives 125 s, so 2 minutes and 5 seconds, shown as 02:05.
        val totalSeconds = millisUntilFinished / 1000
        LiveRoomFragment.countdownSeconds = totalSeconds
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val sb = StringBuilder()
        // Minutes are padded only below 10, so 100 or more minutes show three digits.
        if (minutes < 10) {
            sb.append("0")
        }
        sb.append(minutes)
        sb.append(":")
        if (seconds < 10) {
            sb.append("0")
        }
        sb.append(seconds)
        if (minutes == 0L && seconds == 0L) {
            sb.delete(0, sb.length)
            sb.append(liveRoom.getString(R.string.closing))
        }
        // Without the lottery flag only countdownSeconds changes; no text is updated.
        if (LiveRoomFragment.hasYnLottery) {
            if (liveRoom.lotteryEntities != null && !liveRoom.lotteryEntities!!.isEmpty()) {
                if (liveRoom.lotteryEntities != null && liveRoom.lotteryEntities!!.size == 2) {
                    if (liveRoom.getSelectedIndex() == 0) {
                        if (liveRoom.getCpTopText() == null) {
                            return
                        }
                        liveRoom.getCpTopText()!!.setText(sb)
                    } else {
                        if (liveRoom.getCpTop2Text() == null) {
                            return
                        }
                        liveRoom.getCpTop2Text()!!.setText(sb)
                    }
                    return
                }
            }
            if (liveRoom.getCpTopText() != null) {
                liveRoom.getCpTopText()!!.setText(sb)
            }
        }
    }

    override fun onFinish() {
        if (!liveRoom.isAdded) {
            return
        }
        if (LiveRoomFragment.hasYnLottery) {
            if (liveRoom.lotteryEntities != null && !liveRoom.lotteryEntities!!.isEmpty()) {
                if (liveRoom.lotteryEntities != null && liveRoom.lotteryEntities!!.size == 2) {
                    if (liveRoom.getSelectedIndex() == 0) {
                        liveRoom.getCpTopText()?.setText(liveRoom.getString(R.string.closing))
                    } else {
                        liveRoom.getCpTop2Text()?.setText(liveRoom.getString(R.string.closing))
                    }
                    return
                }
            }
            liveRoom.getCpTopText()?.setText(liveRoom.getString(R.string.closing))
        }
    }
}

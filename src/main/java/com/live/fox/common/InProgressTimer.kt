/*
 * Passes each second's remaining milliseconds to the room through setDownTime and, when the
 * countdown ends, sets the timer text to the in-progress string.
 */
package com.live.fox.common

import android.os.CountDownTimer
import com.live.fox.R

class InProgressTimer(
    millisInFuture: Long,
    private val liveRoom: LiveRoomFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        liveRoom.setDownTime(millisUntilFinished)
    }

    override fun onFinish() {
        liveRoom.getTimerText()!!.setText(R.string.activity_in_progress)
    }
}

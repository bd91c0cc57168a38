/*
 * Handles a follow or unfollow reply. On code 200 with a body it flips pkStatus.isFollow, hides
 * the count text once followed and toasts the matching message; any other reply toasts the server
 * message.
 */
package com.live.fox.common

import android.view.View
import com.live.fox.R
import com.live.fox.utils.LogUtils
import com.live.fox.utils.ToastUtils

class FollowCallback(private val liveRoom: LiveRoomFragment) : HttpCallback<String>() {
    override fun onResponse(code: Int, msg: String, json: String?) {
        if (json != null) {
            LogUtils.w("follow result : $json")
        }
        if (code == 200 && json != null) {
            liveRoom.pkStatus!!.isFollow = !liveRoom.pkStatus!!.isFollow
            liveRoom.getCountText()!!.visibility = if (liveRoom.pkStatus!!.isFollow) View.GONE else View.VISIBLE
            ToastUtils.showToast(
                liveRoom.getString(if (liveRoom.pkStatus!!.isFollow) R.string.successFocus else R.string.cancelFocus)
            )
        } else {
            ToastUtils.showToast(msg)
        }
    }
}

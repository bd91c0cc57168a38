/*
 * Handles the server's answer to a follow or unfollow sent from a live room. On success it flips
 * the room anchor's follow flag, updates the follow icon and button, and toasts the new state;
 * otherwise it toasts the server's message.
 */
package com.live.fox.common

import android.view.View
import com.live.fox.R
import com.live.fox.utils.ToastUtils
import app.user.UserManager

class AnchorFollowCallback(private val liveRoomFragment: LiveRoomFragment) : HttpCallback<String?>() {
    override fun onResult(code: Int, msg: String, info: String?) {
        // A 200 with null info is handled like a failure and only shows msg.
        if (code == 200 && info != null) {
            // 操作成功，切换关注状态
            liveRoomFragment.getAnchor()!!.isFollow = !liveRoomFragment.getAnchor()!!.isFollow
            // The icon is left alone in the anchor's own room. The button always shows the
            // opposite state to the icon.
            if (liveRoomFragment.getAnchor()!!.anchorId != UserManager.getInstance().user.uid) {
                // The new state is the old one inverted, not read from info, so it relies on the
                // request having asked for the opposite of the shown state; getAnchor returning
                // null would throw here.
                liveRoomFragment.getFollowIcon()!!.setVisibility(if (liveRoomFragment.getAnchor()!!.isFollow) View.GONE else View.VISIBLE)
            }
            // Example: after following, isFollow is true, so the button shows and, in another
            // user's room, the icon hides.
            liveRoomFragment.getFollowButton()!!.setVisibility(if (!liveRoomFragment.getAnchor()!!.isFollow) View.GONE else View.VISIBLE)
            ToastUtils.showToast(liveRoomFragment.getString(if (liveRoomFragment.getAnchor()!!.isFollow) R.string.successFocus else R.string.cancelFocus))
        } else {
            ToastUtils.showToast(msg)
        }
    }
}

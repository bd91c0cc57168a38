/*
 * Reacts to a follow made in the attention dialog by marking the room's anchor as followed and,
 * when the room has a follow icon, hiding that icon and showing the follow button.
 */
package com.live.fox.common

import app.user.UserManager
import android.view.View
import com.live.fox.ui.view.AnchorAttentionDialog

class AnchorFollowListener(private val liveRoom: LiveRoomFragment) : AnchorAttentionDialog.FollowListener {
    override fun onFollowed() {
        liveRoom.getAnchor()!!.isFollow = true
        if (liveRoom.getFollowIcon() != null) {
            // The follow icon is left alone when the anchor is the current user
            if (liveRoom.getAnchor()!!.anchorId != UserManager.getInstance().user!!.uid) {
                liveRoom.getFollowIcon()!!.visibility = if (liveRoom.getAnchor()!!.isFollow) View.GONE else View.VISIBLE
            }
            // This runs even in the user's own room, so the button is shown there too.
            liveRoom.getFollowButton()!!.visibility = if (liveRoom.getAnchor()!!.isFollow) View.VISIBLE else View.GONE
        }
    }
}

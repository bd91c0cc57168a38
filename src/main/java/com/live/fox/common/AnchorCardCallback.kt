/*
 * Handles an anchor-info reply in one of two modes fixed at construction: with showCard it closes
 * the loading dialog, then shows the anchor card on code 200 with a body or toasts the message;
 * otherwise it hands the anchor, even null or failed, to the room.
 */
package com.live.fox.common

import com.live.fox.data.entity.Anchor
import com.live.fox.ui.view.AnchorCardDialog
import com.live.fox.utils.ToastUtils

class AnchorCardCallback(
    private val showCard: Boolean,
    private val liveRoom: LiveRoomFragment
) : HttpCallback<Anchor>() {

    override fun onResponse(code: Int, msg: String, anchor: Anchor?) {
        if (showCard) {
            liveRoom.dismissLoadingDialog()
            if (code == 200 && anchor != null) {
                // The room must already hold an anchor here; only wishStatu is copied onto it.
                liveRoom.getAnchor()!!.wishStatu = anchor.wishStatu
                val anchorCardDialog = AnchorCardDialog.newInstance(anchor)
                anchorCardDialog.setCallback { _, _ -> }
                anchorCardDialog.show(liveRoom.childFragmentManager, "AnchorCardFragment")
            } else {
                ToastUtils.showToast(msg)
            }
        } else {
            liveRoom.onAnchorChanged(anchor)
        }
    }
}

/*
 * Drives the game confirm dialog. Confirming sends the game request for the room's tag and the
 * current user at once. A game click first asks again in a second dialog and sends the same
 * request only if its second button is pressed. Both paths show a cancelable loading state first.
 */
package com.live.fox.common

import app.user.UserManager
import android.view.View
import api.ApiClient
import com.live.fox.R
import dialog.ConfirmDialog
import app.dialog.CustomDialog
import app.dialog.DialogHelper

class DialogClickListener(
    private val liveRoom: LiveRoomFragment,
    private val confirmDialog: ConfirmDialog
) : ConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        liveRoom.showLoadingCancelable()
        val user = UserManager.getInstance().user
        // With no signed-in user nothing is sent, yet the loading state stays on screen.
        if (user != null) {
            ApiClient.getInstance().sendGameRequest(liveRoom.getTagValue(), user.uid.toString(), ConfirmDismissCallback(liveRoom, confirmDialog))
        }
    }

    override fun onGameClick(v: View) {
        DialogHelper.showDialog(
            liveRoom.requireActivity(),
            liveRoom.getString(R.string.currentGame),
            { _: View, dialog: CustomDialog -> dialog.dismiss() },
            { _: View, dialog: CustomDialog ->
                dialog.dismiss()
                liveRoom.showLoadingCancelable()
                val user = UserManager.getInstance().user
                if (user != null) {
                    ApiClient.getInstance().sendGameRequest(liveRoom.getTagValue(), user.uid.toString(), ReplyDismissCallback(liveRoom, confirmDialog))
                }
            }
        )
    }
}

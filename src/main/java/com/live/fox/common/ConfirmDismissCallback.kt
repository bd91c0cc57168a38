/*
 * Closes the room's loading dialog after a game request. On code 200 it then dismisses the confirm
 * dialog; otherwise it toasts the server message and leaves the dialog open.
 */
package com.live.fox.common

import com.live.fox.utils.ToastUtils
import dialog.ConfirmDialog

class ConfirmDismissCallback(
    private val liveRoom: LiveRoomFragment,
    private val confirmDialog: ConfirmDialog
) : HttpCallback<String>() {

    override fun onResponse(code: Int, msg: String, json: String?) {
        liveRoom.dismissLoadingDialog()
        if (code == 200) {
            confirmDialog.dismiss()
        } else {
            ToastUtils.showToast(msg)
        }
    }
}

/*
 * Serves the re-prompt path of the game click: it hides the room's loading dialog, then closes the
 * confirm dialog on code 200 or toasts the message.
 */
package com.live.fox.common

import com.live.fox.utils.ToastUtils
import dialog.ConfirmDialog

class ReplyDismissCallback(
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

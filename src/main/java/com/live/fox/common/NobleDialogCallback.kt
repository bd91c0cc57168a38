/*
 * Handles a reply for an action that needs noble status. Code 200 only gets logged. Code 14006
 * opens a dialog whose confirm button starts NobleActivity, and any other code toasts the server
 * message.
 */
package com.live.fox.common

import android.view.View
import com.live.fox.R
import com.live.fox.ui.mine.activity.noble.NobleActivity
import com.live.fox.utils.LogUtils
import com.live.fox.utils.ToastUtils
import app.dialog.CommonDialogFragment

class NobleDialogCallback(private val liveRoom: LiveRoomFragment) : HttpCallback<String>() {
    override fun onResponse(code: Int, msg: String, json: String?) {
        LogUtils.w("json : $json")
        if (code != 200) {
            // Only this code gets the dialog, with the server's msg as its body.
            if (code == 14006) {
                val dialog = CommonDialogFragment()
                dialog.setData(
                    liveRoom.getString(R.string.weixinhint),
                    msg,
                    liveRoom.getString(R.string.button_cancel),
                    liveRoom.getString(R.string.kaitongguizu),
                    { _: View -> dialog.dismiss() },
                    { _: View ->
                        dialog.dismiss()
                        NobleActivity.start(liveRoom.requireActivity())
                    }
                )
                dialog.show(liveRoom.childFragmentManager, "bank dialog")
            } else {
                ToastUtils.showToast(msg)
            }
        }
    }
}

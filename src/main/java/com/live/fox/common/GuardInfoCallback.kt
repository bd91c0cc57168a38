/*
 * When guard info arrives, builds a GuardDialog from the fragment's anchor and that info, stores
 * it with setPkDialog, then shows it with showDialogFragment under the GuardDialog class name.
 */
package com.live.fox.common

import com.live.fox.data.entity.GuardInfoBean
import app.dialog.GuardApi
import app.dialog.GuardDialog

class GuardInfoCallback(private val liveRoomFragment: LiveRoomFragment) : GuardApi.GuardInfoListener {
    override fun onGuardInfo(info: GuardInfoBean?) {
        liveRoomFragment.setPkDialog(GuardDialog.newInstance(liveRoomFragment.getAnchor(), info))
        liveRoomFragment.showDialogFragment(
            liveRoomFragment.getChatController(),
            GuardDialog::class.java.name
        )
    }
}

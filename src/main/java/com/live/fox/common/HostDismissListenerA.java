/*
 * Dismiss listener bound to one LiveRoomFragment; each reported dismissal calls the static
 * LiveRoomFragment.onDialogDismissed with that fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

public final class HostDismissListenerA implements DialogDismissListener {
    public final LiveRoomFragment host;

    public HostDismissListenerA(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.onDialogDismissed(host);
    }
}

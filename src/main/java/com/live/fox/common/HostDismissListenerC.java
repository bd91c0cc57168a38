/*
 * Dismiss listener bound to one LiveRoomFragment; each reported dismissal calls the static
 * LiveRoomFragment.onChildDialogDismissed with that fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

public final class HostDismissListenerC implements DialogDismissListener {
    public final LiveRoomFragment host;

    public HostDismissListenerC(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.onChildDialogDismissed(host);
    }
}

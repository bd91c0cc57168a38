/*
 * Dismiss listener bound to one LiveRoomFragment; each reported dismissal calls the static
 * LiveRoomFragment.onPopupDismissed with that fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

public final class HostDismissListenerD implements DialogDismissListener {
    public final LiveRoomFragment host;

    public HostDismissListenerD(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
         LiveRoomFragment.onPopupDismissed(host);
    }
}

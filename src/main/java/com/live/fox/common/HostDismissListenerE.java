/*
 * Dismiss listener bound to one LiveRoomFragment; each reported dismissal calls the static
 * LiveRoomFragment.refreshRedPacket with that fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

public final class HostDismissListenerE implements DialogDismissListener {
    public final LiveRoomFragment host;

    public HostDismissListenerE(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.refreshRedPacket(host);
    }
}

/*
 * Dismiss listener bound to one LiveRoomFragment; each reported dismissal calls the static
 * LiveRoomFragment.openLotteryDialogFragment with that fragment.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

public final class HostDismissListenerB implements DialogDismissListener {
    public final LiveRoomFragment host;

    public HostDismissListenerB(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.openLotteryDialogFragment(host);
    }
}

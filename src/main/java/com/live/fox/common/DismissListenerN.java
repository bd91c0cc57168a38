package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

/**
 * Dialog dismiss listener that calls LiveRoomFragment.forwardNotify with the fragment captured at
 * construction.
 */
public final class DismissListenerN implements DialogDismissListener {

    public final LiveRoomFragment owner;

    public DismissListenerN(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.forwardNotify(owner);
    }
}

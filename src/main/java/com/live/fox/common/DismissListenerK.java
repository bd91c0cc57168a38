package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

/**
 * Dialog dismiss listener that calls LiveRoomFragment.refreshLotteryTimers with the fragment
 * captured at construction.
 */
public final class DismissListenerK implements DialogDismissListener {

    public final LiveRoomFragment owner;

    public DismissListenerK(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.refreshLotteryTimers(owner);
    }
}

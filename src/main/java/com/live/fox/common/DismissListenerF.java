package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.DialogDismissListener;

/**
 * Dialog dismiss listener that calls LiveRoomFragment.forwardRefreshOnResume with the fragment
 * captured at construction.
 */
public final class DismissListenerF implements DialogDismissListener {

    public final LiveRoomFragment owner;

    public DismissListenerF(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onDismiss() {
        LiveRoomFragment.forwardRefreshOnResume(owner);
    }
}

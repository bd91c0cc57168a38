package com.live.fox.common;

import indicator.PageSelectListener;

/**
 * Page-select listener that passes the owning fragment and the selected index to
 * LiveRoomFragment.forwardPageChange.
 */
public final class IntCallbackD implements PageSelectListener {

    public final LiveRoomFragment owner;

    public IntCallbackD(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onPageSelected(int i) {
        LiveRoomFragment.forwardPageChange(owner, i);
    }
}

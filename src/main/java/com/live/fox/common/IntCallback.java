package com.live.fox.common;

import indicator.PageSelectListener;

/**
 * Page-select listener that passes the owning fragment and the selected index to
 * BannerCallback.onItemClick.
 */
public final class IntCallback implements PageSelectListener {

    public final LiveRoomFragment owner;

    public IntCallback(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onPageSelected(int i) {
        LiveRoomFragment.BannerCallback.onItemClick(owner, i);
    }
}

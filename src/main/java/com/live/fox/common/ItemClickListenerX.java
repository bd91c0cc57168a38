package com.live.fox.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapter item-click listener that forwards the adapter, view and position, together with the
 * owning fragment, to LiveRoomFragment.forwardBannerClick.
 */
public final class ItemClickListenerX implements BaseQuickAdapter.OnItemClickListener {

    public final LiveRoomFragment owner;

    public ItemClickListenerX(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveRoomFragment.forwardBannerClick(owner, baseQuickAdapter, view, i);
    }
}

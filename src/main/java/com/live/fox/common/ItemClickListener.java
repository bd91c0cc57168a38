package com.live.fox.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapter item-click listener that forwards the adapter, view and position, together with the
 * owning fragment, to LiveRoomFragment.forwardItemClick.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LiveRoomFragment owner;

    public ItemClickListener(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveRoomFragment.forwardItemClick(owner, baseQuickAdapter, view, i);
    }
}

package com.live.fox.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapter child-click listener that forwards the adapter, the clicked child view and its position,
 * with the owning fragment, to LiveRoomFragment.handleItemChildClick.
 */
public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final LiveRoomFragment owner;

    public ItemChildClickListener(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveRoomFragment.handleItemChildClick(owner, baseQuickAdapter, view, i);
    }
}

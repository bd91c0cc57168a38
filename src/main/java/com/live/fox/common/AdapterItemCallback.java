/*
 * Stores an adapter, a position and the owning fragment. When the bind callback's next() fires, it
 * runs LiveRoomFragment.onAdapterItemClick with those values. The values are fixed at construction
 * and cannot be changed later.
 */
package com.live.fox.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.utils.WeixinBindDialogManager;

public final class AdapterItemCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final LiveRoomFragment owner;

    public AdapterItemCallback(BaseQuickAdapter adapter, int position, LiveRoomFragment owner) {
        this.adapter = adapter;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void next() {
        LiveRoomFragment.onAdapterItemClick(this.adapter, this.position, this.owner);
    }
}

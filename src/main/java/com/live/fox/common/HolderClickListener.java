/*
 * Click listener that hands the captured item holder, the fragment and the clicked view to
 * LiveRoomFragment.onHolderClick on every click.
 */
package com.live.fox.common;

import android.view.View;

import holder.ItemHolder;

public final class HolderClickListener implements View.OnClickListener {
    public final ItemHolder holder;
    public final LiveRoomFragment owner;

    public HolderClickListener(ItemHolder itemHolder, LiveRoomFragment owner) {
        this.holder = itemHolder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.onHolderClick(this.holder, this.owner, view);
    }
}

package com.live.fox.ui.home;

import java.util.List;

import com.live.fox.utils.WeixinBindDialogManager;

/**
 * Keeps the list and position from creation. next() passes exactly those to
 * FollowInitTask.handleListNext.
 */
public final class ListContinueCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final int position;
    public final FollowInitTask fragment;
    public final List items;

    public ListContinueCallback(FollowInitTask fragment, List list, int i) {
        this.fragment = fragment;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void next() {
        FollowInitTask.handleListNext(this.fragment, this.items, this.position);
    }
}

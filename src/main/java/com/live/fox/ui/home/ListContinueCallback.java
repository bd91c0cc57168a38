/*
 * Deferred continuation for WeixinBindDialogManager: it captures a fragment, a list and a position
 * so that a list action can resume when next() is invoked.
 */
package com.live.fox.ui.home;

import java.util.List;

import com.live.fox.utils.WeixinBindDialogManager;

/**
 * Keeps the list and position from creation. next() passes exactly those to
 * HotLiveFragment.handleListNext.
 */
public final class ListContinueCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final int position;
    public final HotLiveFragment fragment;
    public final List items;

    public ListContinueCallback(HotLiveFragment fragment, List list, int i) {
        this.fragment = fragment;
        this.items = list;
        // The position is stored as given and is not checked against the list size here.
        this.position = i;
    }

    @Override
    public final void next() {
        HotLiveFragment.handleListNext(this.fragment, this.items, this.position);
    }
}

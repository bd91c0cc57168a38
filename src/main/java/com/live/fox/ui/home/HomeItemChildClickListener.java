/*
 * Adapter child-click listener bound to one HotLiveFragment at construction; it keeps no state
 * beyond that reference and does no work of its own.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-view clicks go to HotLiveFragment.onSectionChildClick with the clicked adapter, view
 * and position.
 */
public final class HomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HotLiveFragment fragment;

    public HomeItemChildClickListener(HotLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The fragment is passed first to the static handler, so every click reaches the same
        // fragment fixed at construction.
        HotLiveFragment.onSectionChildClick(this.fragment, adapter, view, position);
    }
}

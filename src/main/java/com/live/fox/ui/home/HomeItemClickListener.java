package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Sends row clicks to HotLiveFragment.handleItemClick, passing the clicked adapter, view and
 * position unchanged.
 */
public final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HotLiveFragment fragment;

    public HomeItemClickListener(HotLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotLiveFragment.handleItemClick(this.fragment, adapter, view, position);
    }
}

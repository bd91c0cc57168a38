package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Sends row clicks to FollowInitTask.handleItemClick, passing the clicked adapter, view and
 * position unchanged.
 */
public final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FollowInitTask fragment;

    public HomeItemClickListener(FollowInitTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FollowInitTask.handleItemClick(this.fragment, adapter, view, position);
    }
}

package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-view clicks go to FollowInitTask.handlePermissionGranted with the clicked adapter, view
 * and position.
 */
public final class HomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FollowInitTask fragment;

    public HomeItemChildClickListener(FollowInitTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FollowInitTask.handlePermissionGranted(this.fragment, adapter, view, position);
    }
}

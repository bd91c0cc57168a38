/*
 * Routes item clicks from AttentionFragment's live-anchor grid to handleLiveItemClick, passing the
 * adapter, view and position unchanged.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RvLiveItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AttentionFragment fragment;

    public RvLiveItemClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.handleLiveItemClick(adapter, view, position);
    }
}

/*
 * Routes item clicks from AttentionFragment's followed-anchors grid to handleHomeItemClick,
 * passing the adapter, view and position unchanged.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HomeLiveItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AttentionFragment fragment;

    public HomeLiveItemClickListener(AttentionFragment frgment) {
        this.fragment = frgment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.handleHomeItemClick(adapter, view, position);
    }

}

/*
 * Item-click listener that holds a LiveListAdapter and a HomeLiveListAdapter and hands both, plus
 * the click details, to HomeLiveListAdapter.onLiveItemClick.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LiveListItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final HomeLiveListAdapter homeAdapter;
    public final LiveListAdapter liveAdapter;


    public LiveListItemClickListener2(LiveListAdapter liveAdapter, HomeLiveListAdapter homeAdapter) {
        this.liveAdapter = liveAdapter;
        this.homeAdapter = homeAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter that fired the click is passed alongside the two captured adapters, not in
        // place of them.
        HomeLiveListAdapter.onLiveItemClick(this.liveAdapter, this.homeAdapter, adapter, view, position);
    }
}

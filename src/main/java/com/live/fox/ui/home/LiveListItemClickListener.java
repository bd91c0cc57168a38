/*
 * Handles item clicks in a list nested inside a HomeLiveListAdapter row. It keeps the nested
 * adapter instance and the outer adapter, and passes both, plus the clicked adapter, view and
 * position, to HomeLiveListAdapter.onGameItemClick.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 内嵌直播列表的条目点击监听，转交给 {@link HomeLiveListAdapter} 处理。
 */
public final class LiveListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeLiveListAdapter$convert$livelistAdapter$1 adapter;
    public final HomeLiveListAdapter outerAdapter;

    public LiveListItemClickListener(HomeLiveListAdapter$convert$livelistAdapter$1 adapter, HomeLiveListAdapter outerAdapter) {
        this.adapter = adapter;
        this.outerAdapter = outerAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is the stored nested adapter, while the parameter named adapter is the one
        // reporting the click; both are passed on.
        HomeLiveListAdapter.onGameItemClick(this.adapter, outerAdapter, adapter, view, position);
    }
}

/*
 * Load-more listener for TuiguangMingxiActivity's refresh layout; it forwards to
 * onLoadMoreRequested, which increments the page and appends the next page of records.
 */
package com.live.fox.ui;

public final class TuiguangLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final TuiguangMingxiActivity activity;

    public TuiguangLoadMoreListener(TuiguangMingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        TuiguangMingxiActivity.onLoadMoreRequested(this.activity, refreshEvent);
    }
}

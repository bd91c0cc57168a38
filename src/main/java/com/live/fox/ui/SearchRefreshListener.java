/*
 * Pull-to-refresh listener bound to a SearchActivity; each refresh event is passed with the
 * activity to SearchActivity.onRefreshRequested.
 */
package com.live.fox.ui;

public final class SearchRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        SearchActivity.onRefreshRequested(this.activity, refreshEvent);
    }
}

package com.live.fox.ui;

/**
 * Refresh listener that calls SearchActivity.onRefreshRequested with its activity and event.
 */
public final class SearchRefreshListener implements w9.g_2 {
    public final SearchActivity activity;

    public SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(u9.f_2 refreshEvent) {
        SearchActivity.onRefreshRequested(this.activity, refreshEvent);
    }
}

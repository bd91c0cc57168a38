package com.live.fox.ui.mine.activity;

import refresh.OnLoadMoreListener;
import refreshlayout.RefreshEvent;

public final class ProfitListLoadMoreListener implements OnLoadMoreListener {
    public final ProfitListActivity activity;

    public ProfitListLoadMoreListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshEvent e) {
        // Paging request; ProfitListRefreshListener handles the refresh side through
        // ProfitListActivity.onRefresh.
        ProfitListActivity.onLoadMore(activity, e);
    }
}

package com.live.fox.ui.mine.activity;

import refresh.OnLoadMoreListener;
import refreshlayout.RefreshEvent;

public final class CommissionPlanLoadMoreListener implements OnLoadMoreListener {
    public final CommissionPlanActivity activity;

    public CommissionPlanLoadMoreListener(CommissionPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshEvent e) {
        // Load-more goes to loadNextPage, while refresh uses refreshFirstPage through
        // CommissionPlanRefreshListener.
        CommissionPlanActivity.loadNextPage(activity, e);
    }
}

package com.live.fox.ui.mine.activity;

import refresh.OnRefreshListener;
import refreshlayout.RefreshEvent;

public final class ProfitListRefreshListener implements OnRefreshListener {
    public final ProfitListActivity activity;

    public ProfitListRefreshListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshEvent e) {
        // Refresh side; paging goes through ProfitListLoadMoreListener to the same activity.
        ProfitListActivity.onRefresh(activity, e);
    }
}

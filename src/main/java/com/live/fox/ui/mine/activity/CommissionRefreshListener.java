package com.live.fox.ui.mine.activity;

import refresh.OnRefreshListener;
import refreshlayout.RefreshEvent;

public final class CommissionRefreshListener implements OnRefreshListener {
    public final CommissionActivity activity;

    public CommissionRefreshListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshEvent e) {
        // The RefreshEvent is passed on as is; this listener keeps no state of its own.
        CommissionActivity.onRefreshTrigger(activity, e);
    }
}

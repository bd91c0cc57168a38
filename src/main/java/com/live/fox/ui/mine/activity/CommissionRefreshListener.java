package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class CommissionRefreshListener implements OnRefreshListener {
    public final CommissionActivity activity;

    public CommissionRefreshListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        // The RefreshLayout is passed on as is; this listener keeps no state of its own.
        CommissionActivity.onRefreshTrigger(activity, e);
    }
}

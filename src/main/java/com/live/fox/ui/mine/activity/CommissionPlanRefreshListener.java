/*
 * Forwards each pull-to-refresh on a SmartRefreshLayout to the static
 * CommissionPlanActivity.refreshFirstPage, together with the activity it was built for.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class CommissionPlanRefreshListener implements OnRefreshListener {
    public final CommissionPlanActivity activity;

    public CommissionPlanRefreshListener(CommissionPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        // Runs on every refresh gesture; nothing is debounced here.
        CommissionPlanActivity.refreshFirstPage(activity, e);
    }
}

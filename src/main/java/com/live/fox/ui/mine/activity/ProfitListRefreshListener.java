/*
 * Sends each pull-to-refresh on a SmartRefreshLayout to the static ProfitListActivity.onRefresh,
 * with the captured activity as the first argument.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ProfitListRefreshListener implements OnRefreshListener {
    public final ProfitListActivity activity;

    public ProfitListRefreshListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        // The layout is forwarded unchanged.
        ProfitListActivity.onRefresh(activity, e);
    }
}

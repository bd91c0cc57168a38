/*
 * Bridges the SmartRefreshLayout load-more gesture to the static
 * CommissionPlanActivity.loadNextPage, passing the held activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class CommissionPlanLoadMoreListener implements OnLoadMoreListener {
    public final CommissionPlanActivity activity;

    public CommissionPlanLoadMoreListener(CommissionPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout e) {
        // No paging state lives here; each pull-up makes exactly one call.
        CommissionPlanActivity.loadNextPage(activity, e);
    }
}

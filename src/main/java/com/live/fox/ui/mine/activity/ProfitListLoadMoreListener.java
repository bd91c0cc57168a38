/*
 * Relays the SmartRefreshLayout load-more gesture to the static ProfitListActivity.onLoadMore,
 * with the held activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ProfitListLoadMoreListener implements OnLoadMoreListener {
    public final ProfitListActivity activity;

    public ProfitListLoadMoreListener(ProfitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout e) {
        // No paging state is kept here.
        ProfitListActivity.onLoadMore(activity, e);
    }
}

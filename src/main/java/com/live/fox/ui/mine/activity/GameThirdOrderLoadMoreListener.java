/*
 * Forwards load-more events from the refresh layout to GameThirdOrderActivity.loadMore. It passes
 * the activity captured at construction and the layout that fired the event.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class GameThirdOrderLoadMoreListener implements OnLoadMoreListener {
    public final GameThirdOrderActivity activity;

    public GameThirdOrderLoadMoreListener(GameThirdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        GameThirdOrderActivity.loadMore(activity, refreshLayout);
    }
}

/*
 * Bridges the SmartRefreshLayout load-more gesture to MyFollowActivity.dispatchLoadMore, passing
 * the held activity and the layout that triggered it.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MyFollowLoadMoreListener implements OnLoadMoreListener {
    public final MyFollowActivity activity;

    public MyFollowLoadMoreListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // Nothing is tracked here between calls.
        MyFollowActivity.dispatchLoadMore(activity, refreshEvent);
    }
}

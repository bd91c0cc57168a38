package com.live.fox.ui.mine.activity;

import refresh.OnLoadMoreListener;
import refreshlayout.RefreshEvent;

public final class MyFollowLoadMoreListener implements OnLoadMoreListener {
    public final MyFollowActivity activity;

    public MyFollowLoadMoreListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshEvent refreshEvent) {
        // Paging counterpart of MyFollowRefreshListener; both route through static dispatch
        // methods on MyFollowActivity.
        MyFollowActivity.dispatchLoadMore(activity, refreshEvent);
    }
}

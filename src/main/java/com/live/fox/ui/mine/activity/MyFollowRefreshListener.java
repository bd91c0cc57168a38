package com.live.fox.ui.mine.activity;

import refresh.OnRefreshListener;
import refreshlayout.RefreshEvent;

public final class MyFollowRefreshListener implements OnRefreshListener {
    public final MyFollowActivity activity;

    public MyFollowRefreshListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshEvent refreshEvent) {
        // Pull-to-refresh entry; the event goes through untouched to
        // MyFollowActivity.dispatchRefresh.
        MyFollowActivity.dispatchRefresh(activity, refreshEvent);
    }
}

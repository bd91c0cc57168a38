/*
 * Sends every pull-to-refresh from a SmartRefreshLayout to MyFollowActivity.dispatchRefresh,
 * together with the activity it was built for.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MyFollowRefreshListener implements OnRefreshListener {
    public final MyFollowActivity activity;

    public MyFollowRefreshListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        // The layout is handed over untouched.
        MyFollowActivity.dispatchRefresh(activity, refreshEvent);
    }
}

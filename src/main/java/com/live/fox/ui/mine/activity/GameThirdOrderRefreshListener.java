/*
 * Forwards pull-to-refresh events to GameThirdOrderActivity.refresh. It passes the activity
 * captured at construction and the layout that fired the event.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class GameThirdOrderRefreshListener implements OnRefreshListener {
    public final GameThirdOrderActivity activity;

    public GameThirdOrderRefreshListener(GameThirdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        GameThirdOrderActivity.refresh(activity, refreshLayout);
    }
}

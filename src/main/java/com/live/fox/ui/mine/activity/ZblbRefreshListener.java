/*
 * Forwards pull-to-refresh events to ZblbActivity.handleRefresh. It passes the activity captured
 * at construction and the layout that fired the event.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ZblbRefreshListener implements OnRefreshListener {
    public final ZblbActivity activity;

    public ZblbRefreshListener(ZblbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ZblbActivity.handleRefresh(activity, refreshLayout);
    }
}

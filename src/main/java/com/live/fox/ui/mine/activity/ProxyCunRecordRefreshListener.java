/*
 * Forwards pull-to-refresh events to ProxyCunRecordActivity.handleRefresh. It passes the activity
 * captured at construction and the layout that fired the event.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ProxyCunRecordRefreshListener implements OnRefreshListener {
    public final ProxyCunRecordActivity activity;

    public ProxyCunRecordRefreshListener(ProxyCunRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ProxyCunRecordActivity.handleRefresh(activity, refreshLayout);
    }
}

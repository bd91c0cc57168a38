/*
 * Forwards pull-to-refresh events to ProxyCunActivity.handleRefresh. It passes the activity held
 * since construction and the firing layout.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ProxyCunRefreshListener implements OnRefreshListener {
    public final ProxyCunActivity activity;

    public ProxyCunRefreshListener(ProxyCunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ProxyCunActivity.handleRefresh(activity, refreshLayout);
    }
}

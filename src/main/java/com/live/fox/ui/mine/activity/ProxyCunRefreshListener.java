package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.g_2;

/**
 * Passes each refresh event and its layout to ProxyCunActivity.handleRefresh.
 */
public final class ProxyCunRefreshListener implements g_2 {
    public final ProxyCunActivity activity;

    public ProxyCunRefreshListener(ProxyCunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(f_2 refreshLayout) {
        ProxyCunActivity.handleRefresh(activity, refreshLayout);
    }
}

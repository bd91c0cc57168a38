package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.g_2;

/**
 * Passes each refresh event and its layout to ProxyCunRecordActivity.handleRefresh.
 */
public final class ProxyCunRecordRefreshListener implements g_2 {
    public final ProxyCunRecordActivity activity;

    public ProxyCunRecordRefreshListener(ProxyCunRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(f_2 refreshLayout) {
        ProxyCunRecordActivity.handleRefresh(activity, refreshLayout);
    }
}

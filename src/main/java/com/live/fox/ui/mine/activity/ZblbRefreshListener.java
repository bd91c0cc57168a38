package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.g_2;

/**
 * Passes each refresh event and its layout to ZblbActivity.handleRefresh.
 */
public final class ZblbRefreshListener implements g_2 {
    public final ZblbActivity activity;

    public ZblbRefreshListener(ZblbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(f_2 refreshLayout) {
        ZblbActivity.handleRefresh(activity, refreshLayout);
    }
}

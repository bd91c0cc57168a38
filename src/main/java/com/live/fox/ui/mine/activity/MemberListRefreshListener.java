package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.g_2;

/**
 * Passes each refresh event and its layout to MemeberListActivity.handleRefresh.
 */
public final class MemberListRefreshListener implements g_2 {
    public final MemeberListActivity activity;

    public MemberListRefreshListener(MemeberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(f_2 refreshLayout) {
        MemeberListActivity.handleRefresh(activity, refreshLayout);
    }
}

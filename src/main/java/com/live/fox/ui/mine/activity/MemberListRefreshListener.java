package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Passes each refresh event and its layout to MemeberListActivity.handleRefresh.
 */
public final class MemberListRefreshListener implements OnRefreshListener {
    public final MemeberListActivity activity;

    public MemberListRefreshListener(MemeberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MemeberListActivity.handleRefresh(activity, refreshLayout);
    }
}

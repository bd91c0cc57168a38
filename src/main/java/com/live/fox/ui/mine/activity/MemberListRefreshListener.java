package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Reloads the member list from its first page on each refresh event, as the screen's own refresh does.
 */
public final class MemberListRefreshListener implements OnRefreshListener {
    public final MemeberListActivity activity;

    public MemberListRefreshListener(MemeberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.loadData(true);
    }
}

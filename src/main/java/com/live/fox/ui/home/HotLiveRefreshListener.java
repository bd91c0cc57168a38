package com.live.fox.ui.home;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Sends each refresh event to FollowInitTask.handleRefresh for the fragment captured at
 * construction.
 */
public final class HotLiveRefreshListener implements OnRefreshListener {
    public final FollowInitTask fragment;

    public HotLiveRefreshListener(FollowInitTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout event) {
        FollowInitTask.handleRefresh(this.fragment, event);
    }
}

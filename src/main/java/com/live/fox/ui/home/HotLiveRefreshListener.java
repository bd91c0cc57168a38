/*
 * Bridges the refresh layout's callback to the fragment's static handler, holding the fragment for
 * as long as the layout keeps this listener.
 */
package com.live.fox.ui.home;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Sends each refresh event to HotLiveFragment.handleRefresh for the fragment captured at
 * construction.
 */
public final class HotLiveRefreshListener implements OnRefreshListener {
    public final HotLiveFragment fragment;

    public HotLiveRefreshListener(HotLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout event) {
        HotLiveFragment.handleRefresh(this.fragment, event);
    }
}

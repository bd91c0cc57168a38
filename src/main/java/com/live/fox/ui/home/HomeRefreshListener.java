/*
 * Keeps no state beyond the fragment reference given at construction, so each refresh is handled
 * entirely by the static method, with that fragment passed in explicitly.
 */
package com.live.fox.ui.home;

/**
 * Pull-to-refresh callback that hands the layout to ContributeRankFragment.refreshFromEvent.
 */
public final class HomeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final ContributeRankFragment fragment;

    public HomeRefreshListener(ContributeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        ContributeRankFragment.refreshFromEvent(fragment, layout);
    }
}

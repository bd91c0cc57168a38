package com.live.fox.ui.home;

/**
 * Pull-to-refresh callback that hands the layout to ContributeRankFragment.refreshFromListener.
 */
public final class HomeRefreshListener implements w9.g_2 {
    public final ContributeRankFragment fragment;

    public HomeRefreshListener(ContributeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(u9.f_2 layout) {
        ContributeRankFragment.refreshFromListener(fragment, layout);
    }
}

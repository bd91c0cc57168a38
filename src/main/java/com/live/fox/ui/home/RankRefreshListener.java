package com.live.fox.ui.home;

/**
 * Forwards a refresh event to RankItemFragment.refreshFromEvent for the fragment it holds.
 */
public final class RankRefreshListener implements w9.g_2 {
    public final RankItemFragment fragment;

    public RankRefreshListener(RankItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(u9.f_2 refreshLayout) {
        RankItemFragment.refreshFromEvent(this.fragment, refreshLayout);
    }
}

/*
 * Pull-to-refresh listener bound to one RankItemFragment; each refresh gesture is passed, together
 * with its layout, to RankItemFragment.handleRefresh for that fragment.
 */
package com.live.fox.ui.home;

public final class RankRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final RankItemFragment fragment;

    public RankRefreshListener(RankItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        RankItemFragment.handleRefresh(this.fragment, refreshLayout);
    }
}

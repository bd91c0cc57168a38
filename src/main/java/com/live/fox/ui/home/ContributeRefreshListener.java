/*
 * Forwards pull-to-refresh on the rank list to ContributeRankFragment2.requestRefresh, which
 * reloads the ranking with the loading dialog shown.
 */
package com.live.fox.ui.home;

/**
 * 贡献榜下拉刷新监听，转交给 {@link ContributeRankFragment2} 处理。
 */
public final class ContributeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final ContributeRankFragment2 owner;

    public ContributeRefreshListener(ContributeRankFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        ContributeRankFragment2.requestRefresh(owner, event);
    }

}

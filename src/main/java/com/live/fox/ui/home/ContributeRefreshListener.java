package com.live.fox.ui.home;

/**
 * 贡献榜下拉刷新监听，转交给 {@link ContributeRankFragment2} 处理。
 */
public final class ContributeRefreshListener implements w9.g_2 {

    public final ContributeRankFragment2 owner;

    public ContributeRefreshListener(ContributeRankFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh(u9.f_2 event) {
        ContributeRankFragment2.requestRefresh(owner, event);
    }

}

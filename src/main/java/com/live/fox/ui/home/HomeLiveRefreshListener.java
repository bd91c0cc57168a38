/*
 * Forwards pull-to-refresh events to PromoteListFragment.refreshAction together with the owning
 * fragment, which handles the reload.
 */
package com.live.fox.ui.home;

/**
 * 下拉刷新监听，转交给 {@link PromoteListFragment} 处理。
 */
public final class HomeLiveRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final PromoteListFragment owner;

    public HomeLiveRefreshListener(PromoteListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        PromoteListFragment.refreshAction(owner, event);
    }
}

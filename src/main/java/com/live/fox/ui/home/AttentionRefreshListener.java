/*
 * Forwards each SmartRefreshLayout pull-to-refresh to AttentionFragment.refreshData, which reruns
 * the fragment's data load.
 */
package com.live.fox.ui.home;

public final class AttentionRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AttentionFragment fragment;

    public AttentionRefreshListener(AttentionFragment frgment) {
        this.fragment = frgment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        fragment.refreshData(layout);
    }

}

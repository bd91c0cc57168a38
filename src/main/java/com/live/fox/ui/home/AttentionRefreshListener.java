package com.live.fox.ui.home;

/**
 * Pull-to-refresh callback; the fragment ignores the layout and reruns initData.
 */
public final class AttentionRefreshListener implements w9.g_2 {
    public final AttentionFragment fragment;

    public AttentionRefreshListener(AttentionFragment frgment) {
        this.fragment = frgment;
    }

    @Override
    public final void onRefresh(u9.f_2 layout) {
        fragment.refreshData(layout);
    }

}

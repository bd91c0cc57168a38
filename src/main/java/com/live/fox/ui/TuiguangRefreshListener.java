package com.live.fox.ui;

/**
 * Refresh listener that calls TuiguangMingxiActivity.onRefreshRequested with its activity and
 * event.
 */
public final class TuiguangRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final TuiguangMingxiActivity activity;

    public TuiguangRefreshListener(TuiguangMingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        TuiguangMingxiActivity.onRefreshRequested(this.activity, refreshEvent);
    }
}

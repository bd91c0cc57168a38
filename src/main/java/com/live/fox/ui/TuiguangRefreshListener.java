package com.live.fox.ui;

/**
 * Refresh listener that calls TuiguangMingxiActivity.onRefreshRequested with its activity and
 * event.
 */
public final class TuiguangRefreshListener implements w9.g_2 {
    public final TuiguangMingxiActivity activity;

    public TuiguangRefreshListener(TuiguangMingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(u9.f_2 refreshEvent) {
        TuiguangMingxiActivity.onRefreshRequested(this.activity, refreshEvent);
    }
}

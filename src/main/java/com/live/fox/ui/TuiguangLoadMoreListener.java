package com.live.fox.ui;

/**
 * Load-more listener that calls TuiguangMingxiActivity.onLoadMoreRequested with its activity and
 * event.
 */
public final class TuiguangLoadMoreListener implements w9.e_2 {
    public final TuiguangMingxiActivity activity;

    public TuiguangLoadMoreListener(TuiguangMingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(u9.f_2 refreshEvent) {
        TuiguangMingxiActivity.onLoadMoreRequested(this.activity, refreshEvent);
    }
}

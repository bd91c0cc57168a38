package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.g_2;

/**
 * Passes each refresh event to GameThirdOrderActivity.refresh; load-more goes through
 * GameThirdOrderLoadMoreListener.
 */
public final class GameThirdOrderRefreshListener implements g_2 {
    public final GameThirdOrderActivity activity;

    public GameThirdOrderRefreshListener(GameThirdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(f_2 refreshLayout) {
        GameThirdOrderActivity.refresh(activity, refreshLayout);
    }
}

package com.live.fox.ui.mine.activity;

import u9.f_2;
import w9.e_2;

/**
 * Hands each load-more event and its layout to GameThirdOrderActivity.loadMore.
 */
public final class GameThirdOrderLoadMoreListener implements e_2 {
    public final GameThirdOrderActivity activity;

    public GameThirdOrderLoadMoreListener(GameThirdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(f_2 refreshLayout) {
        GameThirdOrderActivity.loadMore(activity, refreshLayout);
    }
}

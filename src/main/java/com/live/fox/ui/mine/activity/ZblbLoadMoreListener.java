package com.live.fox.ui.mine.activity;

import refresh.OnLoadMoreListener;
import refreshlayout.RefreshEvent;

public final class ZblbLoadMoreListener implements OnLoadMoreListener {
    public final ZblbActivity activity;

    public ZblbLoadMoreListener(ZblbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshEvent e) {
        // Paging request forwarded unchanged to ZblbActivity.handleLoadMore.
        ZblbActivity.handleLoadMore(activity, e);
    }
}

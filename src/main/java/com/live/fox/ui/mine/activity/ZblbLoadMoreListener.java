/*
 * Relays the SmartRefreshLayout load-more gesture to the static ZblbActivity.handleLoadMore,
 * passing the held activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ZblbLoadMoreListener implements OnLoadMoreListener {
    public final ZblbActivity activity;

    public ZblbLoadMoreListener(ZblbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout e) {
        ZblbActivity.handleLoadMore(activity, e);
    }
}

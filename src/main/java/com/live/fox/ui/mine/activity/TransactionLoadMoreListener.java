/*
 * Relays the SmartRefreshLayout load-more gesture to TransactionActivity.onTransactionLoadMore,
 * with the held activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class TransactionLoadMoreListener implements OnLoadMoreListener {
    public final TransactionActivity activity;

    public TransactionLoadMoreListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout e) {
        // No page counter is kept here.
        TransactionActivity.onTransactionLoadMore(activity, e);
    }
}

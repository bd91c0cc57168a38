/*
 * Sends each pull-to-refresh on a SmartRefreshLayout to TransactionActivity.onTransactionRefresh,
 * passing the stored activity and the layout.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class TransactionRefreshListener implements OnRefreshListener {
    public final TransactionActivity activity;

    public TransactionRefreshListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        // There is one call per gesture, with no state kept.
        TransactionActivity.onTransactionRefresh(activity, e);
    }
}

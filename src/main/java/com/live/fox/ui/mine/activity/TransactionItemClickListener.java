/*
 * Passes BaseQuickAdapter row clicks to TransactionActivity.onTransactionItemClick, together with
 * the activity captured at construction.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TransactionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TransactionActivity activity;

    public TransactionItemClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and row position are forwarded exactly as received.
        TransactionActivity.onTransactionItemClick(activity, adapter, view, position);
    }
}

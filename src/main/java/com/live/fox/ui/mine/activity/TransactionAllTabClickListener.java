/*
 * Forwards a click on the "all" tab to TransactionActivity.onAllTabClick for the activity it was
 * built with. That hook sets the filter to 0 and reloads from page 0.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to TransactionActivity.onAllTabClick for the held
 * activity.
 */
public final class TransactionAllTabClickListener implements View.OnClickListener {
    public final TransactionActivity activity;

    public TransactionAllTabClickListener(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity.onAllTabClick(this.activity, view);
    }
}

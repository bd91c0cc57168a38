/*
 * Forwards a click on the recharge tab to TransactionActivity.onRechargeTabClick for the activity
 * it holds. That hook switches the filter to 1 and reloads from page 0.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to TransactionActivity.onRechargeTabClick for the
 * held activity.
 */
public final class TransactionRechargeTabClickListener implements View.OnClickListener {
    public final TransactionActivity activity;

    public TransactionRechargeTabClickListener(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity.onRechargeTabClick(this.activity, view);
    }
}

/*
 * Forwards a tap on the transaction screen's header text to
 * TransactionActivity.onWithdrawRecordsClick, which opens the withdraw records for the activity
 * this listener was built with.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class TransactionWithdrawRecordsClickListener implements View.OnClickListener {
    public final TransactionActivity activity;

    public TransactionWithdrawRecordsClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view, so one handler can serve several views.
        TransactionActivity.onWithdrawRecordsClick(activity, v);
    }
}

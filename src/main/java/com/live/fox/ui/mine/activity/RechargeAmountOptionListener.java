/*
 * Binds a record id and an amount to a CustomDialog callback; onPicked passes both, with the
 * activity, the view and the dialog, to RechargeActivity.onAmountOptionClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class RechargeAmountOptionListener implements CustomDialog.ActivityPickerCallback {
    public final RechargeActivity activity;
    /**
     * Both values are set once at construction, so each id and amount pair needs its own listener.
     */
    public final long recordId;
    public final double amount;

    public RechargeAmountOptionListener(RechargeActivity activity, long recordId, double amount) {
        this.activity = activity;
        this.recordId = recordId;
        this.amount = amount;
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        RechargeActivity.onAmountOptionClick(activity, recordId, amount, view, dialog);
    }
}

/*
 * Captures a record id and an amount for a CustomDialog callback; onPicked passes them, with the
 * fragment, the view and the dialog, to ChargeFragment.onUsdtConfirm.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class FundRecordOptionClickListener implements CustomDialog.ActivityPickerCallback {
    public final ChargeFragment activity;
    /**
     * Both values are fixed at construction, so later changes elsewhere do not reach the callback.
     */
    public final long recordId;
    public final double amount;

    public FundRecordOptionClickListener(ChargeFragment activity, long recordId, double amount) {
        this.activity = activity;
        this.recordId = recordId;
        this.amount = amount;
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        ChargeFragment.onUsdtConfirm(activity, recordId, amount, view, dialog);
    }
}

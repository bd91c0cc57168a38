/*
 * Single shared CustomDialog callback with no state, forwarding the view and the dialog to
 * ChargeFragment.onDismissDialogClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class FundRecordSelectListener implements CustomDialog.ActivityPickerCallback {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final FundRecordSelectListener INSTANCE = new FundRecordSelectListener();

    private FundRecordSelectListener() {
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        ChargeFragment.onDismissDialogClick(view, dialog);
    }
}

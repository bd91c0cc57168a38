/*
 * Shared, stateless CustomDialog callback that sends the picked view and the dialog to
 * ChargeFragment.onDismissSheetClick; the private constructor leaves INSTANCE as the only object.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class FundRecordDialogListener implements CustomDialog.ActivityPickerCallback {
    public static final FundRecordDialogListener INSTANCE = new FundRecordDialogListener();

    private FundRecordDialogListener() {
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        ChargeFragment.onDismissSheetClick(view, dialog);
    }
}

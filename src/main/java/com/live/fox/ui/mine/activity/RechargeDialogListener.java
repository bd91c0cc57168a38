/*
 * Shared, stateless CustomDialog callback that passes the picked view and the dialog to
 * RechargeActivity.onDialogAction; the private constructor keeps INSTANCE unique.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class RechargeDialogListener implements CustomDialog.ActivityPickerCallback {
    public static final RechargeDialogListener INSTANCE = new RechargeDialogListener();

    private RechargeDialogListener() {
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        RechargeActivity.onDialogAction(view, dialog);
    }
}

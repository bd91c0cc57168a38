/*
 * CustomDialog callback bound to one RechargeActivity; onPicked forwards that activity, the picked
 * view and the dialog to RechargeActivity.handleOptionClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class RechargeOptionClickListener implements CustomDialog.ActivityPickerCallback {
    public final RechargeActivity activity;

    public RechargeOptionClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        RechargeActivity.handleOptionClick(activity, view, dialog);
    }
}

/*
 * Stateless, shared CustomDialog callback that sends the picked view and the dialog to
 * RechargeActivity.onSelectClick; it holds no activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class RechargeSelectListener implements CustomDialog.ActivityPickerCallback {
    /**
     * The private constructor keeps this the sole instance.
     */
    public static final RechargeSelectListener INSTANCE = new RechargeSelectListener();

    private RechargeSelectListener() {
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        RechargeActivity.onSelectClick(view, dialog);
    }
}

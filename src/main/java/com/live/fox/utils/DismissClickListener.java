/*
 * Sends a cancel click on the bind dialog to WeixinBindDialogManager.invokeDismiss, which closes
 * the manager's cached dialog rather than the dialog passed in.
 */
package com.live.fox.utils;

import android.view.View;

import app.dialog.CustomDialog;

public final class DismissClickListener implements CustomDialog.ActivityPickerCallback {
    public final WeixinBindDialogManager manager;

    public DismissClickListener(WeixinBindDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPicked(View v, CustomDialog customDialog) {
        WeixinBindDialogManager.invokeDismiss(this.manager, v, customDialog);
    }
}

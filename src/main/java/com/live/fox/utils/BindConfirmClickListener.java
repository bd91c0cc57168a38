/*
 * Passes a confirm click on a CustomDialog to WeixinBindDialogManager, along with the manager and
 * the Activity captured when the dialog was built, so the account page starts from that Activity.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.view.View;

import app.dialog.CustomDialog;

public final class BindConfirmClickListener implements CustomDialog.ActivityPickerCallback {
    public final WeixinBindDialogManager manager;
    public final Activity activity;

    public BindConfirmClickListener(WeixinBindDialogManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onPicked(View v, CustomDialog customDialog) {
        WeixinBindDialogManager.invokeConfirmBind(this.manager, this.activity, v, customDialog);
    }
}

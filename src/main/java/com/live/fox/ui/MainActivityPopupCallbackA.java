/*
 * CustomDialog picker callback bound to a MainActivity; each pick passes the activity, view and
 * dialog to MainActivity.PopupHandler.onPopupClick.
 */
package com.live.fox.ui;

import android.view.View;

import app.dialog.CustomDialog;

public final class MainActivityPopupCallbackA implements CustomDialog.ActivityPickerCallback {
    public final MainActivity activity;

    public MainActivityPopupCallbackA(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        MainActivity.PopupHandler.onPopupClick(activity, view, customDialog);
    }
}

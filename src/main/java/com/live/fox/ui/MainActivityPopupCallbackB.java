/*
 * Stateless shared picker callback forwarding view and dialog to
 * MainActivity.PopupHandler.onPopupClose; unlike the other popup callback it carries no activity.
 */
package com.live.fox.ui;

import android.view.View;

import app.dialog.CustomDialog;

public final class MainActivityPopupCallbackB implements CustomDialog.ActivityPickerCallback {
    public static final MainActivityPopupCallbackB INSTANCE = new MainActivityPopupCallbackB();

    private MainActivityPopupCallbackB() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        MainActivity.PopupHandler.onPopupClose(view, customDialog);
    }
}

/*
 * TwoButtonDialog button listener bound to a MainActivity; each click passes the activity, the
 * clicked view and the dialog to MainActivity.onFirstDialogClick.
 */
package com.live.fox.ui;

import android.view.View;

import app.dialog.TwoButtonDialog;

public final class MainActivityDialogCallbackA implements TwoButtonDialog.OnButtonClickListener {
    public final MainActivity activity;

    public MainActivityDialogCallbackA(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, TwoButtonDialog twoButtonDialog) {
        MainActivity.onFirstDialogClick(activity, view, twoButtonDialog);
    }
}

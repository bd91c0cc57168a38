/*
 * TwoButtonDialog button listener bound to a MainActivity; each click passes the activity, the
 * clicked view and the dialog to MainActivity.onSecondDialogClick.
 */
package com.live.fox.ui;

import android.view.View;

import app.dialog.TwoButtonDialog;

public final class MainActivityDialogCallbackB implements TwoButtonDialog.OnButtonClickListener {
    public final MainActivity activity;

    public MainActivityDialogCallbackB(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view, TwoButtonDialog twoButtonDialog) {
        MainActivity.onSecondDialogClick(this.activity, view, twoButtonDialog);
    }
}

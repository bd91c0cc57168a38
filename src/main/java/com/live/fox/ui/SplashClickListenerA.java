/*
 * View click listener that captures a SplashActivity and a CommonDialogFragment, so the static
 * SplashActivity.onDialogFirstButtonClick receives both plus the clicked view; the field named
 * presenter holds the dialog.
 */
package com.live.fox.ui;

import android.view.View;

import app.dialog.CommonDialogFragment;

public final class SplashClickListenerA implements View.OnClickListener {
    public final SplashActivity activity;
    public final CommonDialogFragment presenter;

    public SplashClickListenerA(SplashActivity splashActivity, CommonDialogFragment dialog) {
        this.activity = splashActivity;
        this.presenter = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity.onDialogFirstButtonClick(this.activity, this.presenter, view);
    }
}

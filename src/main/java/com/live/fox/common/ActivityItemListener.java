/*
 * Forwards a picker pick to HttpCallback.handleActivityAction, together with the activity captured
 * at construction, the picked view and the dialog.
 */
package com.live.fox.common;

import android.app.Activity;
import android.view.View;

import app.dialog.CustomDialog;

public final class ActivityItemListener implements CustomDialog.ActivityPickerCallback {
    public final Activity activity;

    public ActivityItemListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        HttpCallback.handleActivityAction(this.activity, view, customDialog);
    }
}

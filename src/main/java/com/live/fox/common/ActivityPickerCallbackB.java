/*
 * Forwards each activity pick from a CustomDialog to HttpCallback.handleActivityPickB, together
 * with the picked view, the dialog and the activity captured at construction.
 */
package com.live.fox.common;

import android.app.Activity;
import android.view.View;

import app.dialog.CustomDialog;

public final class ActivityPickerCallbackB implements CustomDialog.ActivityPickerCallback {
    public final Activity activity;

    public ActivityPickerCallbackB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(final View view, final CustomDialog customDialog) {
        HttpCallback.handleActivityPickB(this.activity, view, customDialog);
    }
}

/*
 * Stateless singleton picker callback that forwards every pick to
 * HttpCallback.handleViewDetailAction; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

public final class ViewDetailActionListener implements CustomDialog.ActivityPickerCallback {
    public static final ViewDetailActionListener INSTANCE = new ViewDetailActionListener();

    private ViewDetailActionListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        HttpCallback.handleViewDetailAction(view, customDialog);
    }
}

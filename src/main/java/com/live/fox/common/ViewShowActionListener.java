/*
 * Stateless singleton picker callback that forwards every pick to
 * HttpCallback.handleViewShowAction; the private constructor leaves INSTANCE as the only instance.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

public final class ViewShowActionListener implements CustomDialog.ActivityPickerCallback {
    public static final ViewShowActionListener INSTANCE = new ViewShowActionListener();

    private ViewShowActionListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        HttpCallback.handleViewShowAction(view, customDialog);
    }
}

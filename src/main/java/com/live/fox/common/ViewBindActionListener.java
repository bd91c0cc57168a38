/*
 * Stateless singleton picker callback that forwards every pick to
 * HttpCallback.handleViewBindAction; the private constructor leaves INSTANCE as the only instance.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

public final class ViewBindActionListener implements CustomDialog.ActivityPickerCallback {
    public static final ViewBindActionListener INSTANCE = new ViewBindActionListener();

    private ViewBindActionListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        HttpCallback.handleViewBindAction(view, customDialog);
    }
}

/*
 * Stateless singleton picker callback that forwards the picked view and dialog to
 * HttpCallback.handleDefaultAction. The private constructor keeps INSTANCE as the only instance.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

public final class DefaultViewActionListener implements CustomDialog.ActivityPickerCallback {
    public static final DefaultViewActionListener INSTANCE = new DefaultViewActionListener();

    private DefaultViewActionListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        HttpCallback.handleDefaultAction(view, customDialog);
    }
}

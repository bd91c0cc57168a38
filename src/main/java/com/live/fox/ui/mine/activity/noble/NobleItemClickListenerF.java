/*
 * Forwards a CustomDialog pick to NobleBadgeHelper.Handlers.onClickF with only the view and
 * dialog.
 */
package com.live.fox.ui.mine.activity.noble;

import android.view.View;

import app.dialog.CustomDialog;

public final class NobleItemClickListenerF implements CustomDialog.ActivityPickerCallback {
    /**
     * Holds no state, so this single instance serves every caller and the constructor stays
     * private.
     */
    public static final com.live.fox.ui.mine.activity.noble.NobleItemClickListenerF INSTANCE = new com.live.fox.ui.mine.activity.noble.NobleItemClickListenerF();

    private NobleItemClickListenerF() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        NobleBadgeHelper.Handlers.onClickF(view, customDialog);
    }
}

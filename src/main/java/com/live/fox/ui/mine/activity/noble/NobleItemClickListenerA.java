/*
 * Adapts a CustomDialog pick to NobleBadgeHelper.Handlers.onClickA. It passes along the picked
 * view and dialog.
 */
package com.live.fox.ui.mine.activity.noble;

import android.view.View;

import app.dialog.CustomDialog;

public final class NobleItemClickListenerA implements CustomDialog.ActivityPickerCallback {
    /**
     * This Handlers instance is given at construction and passed on unchanged with every pick.
     */
    public final NobleBadgeHelper.Handlers handlers;

    public NobleItemClickListenerA(NobleBadgeHelper.Handlers handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        NobleBadgeHelper.Handlers.onClickA(this.handlers, view, customDialog);
    }
}

/*
 * Shared stateless singleton; each pick forwards the view and dialog to the static
 * SettingActivity.handleDialogPick without any activity reference.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class SettingDialogListener implements CustomDialog.ActivityPickerCallback {
    public static final SettingDialogListener INSTANCE = new SettingDialogListener();

    private SettingDialogListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog dialog) {
        SettingActivity.handleDialogPick(view, dialog);
    }
}

/*
 * Unlike the singleton dialog listener, this one holds a SettingActivity and passes it, with the
 * picked view and dialog, to handlePick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class SettingItemClickListener implements CustomDialog.ActivityPickerCallback {
    public final SettingActivity activity;

    public SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(View view, CustomDialog dialog) {
        SettingActivity.handlePick(activity, view, dialog);
    }
}

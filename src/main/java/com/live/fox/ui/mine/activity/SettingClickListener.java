/*
 * Routes clicks on its view to SettingActivity.handleSettingClick, passing the captured activity
 * and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.handleSettingClick(activity, view);
    }
}

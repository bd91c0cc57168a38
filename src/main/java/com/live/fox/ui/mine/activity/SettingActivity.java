/*
 * Builds the settings screen and routes taps on its four rows through one shared listener. That
 * listener hands every click to handleSettingClick, which picks the action by view id. Logging out
 * goes through a confirmation dialog whose two buttons end in handleDialogPick and handlePick.
 * Only handlePick changes state: it ends the session and swaps in the login screen.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.language.MultiLanguageActivity;
import com.live.fox.ui.login.LoginModeSelActivity;

import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.state.AppConstants;
import app.user.EventTracker;
import app.user.MessageCenter;
import app.user.UserManager;

/**
 * Settings: language, blacklist, about, and logging out (after a confirmation) back to the login
 * screen.
 */
public class SettingActivity extends BaseHeadActivity {

    public static void start(Context context) {
        // Sets the shared reconnect flag before launching, in the same way as the other start
        // helpers in this package.
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "SettingActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitleWithPadding(getString(R.string.mine_setting), false);
        // One listener instance serves all four rows, so which row was tapped is decided from the
        // view id in handleSettingClick.
        SettingClickListener listener = new SettingClickListener(this);
        findViewById(R.id.layout_setting_language).setOnClickListener(listener);
        findViewById(R.id.layout_setting_blacklist).setOnClickListener(listener);
        findViewById(R.id.layout_setting_about).setOnClickListener(listener);
        findViewById(R.id.tv_setting_logout).setOnClickListener(listener);
    }

    /**
     * Dispatches by view id. An id that matches none of the four rows does nothing.
     */
    static void handleSettingClick(SettingActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.layout_setting_language) {
            MultiLanguageActivity.start(activity);
        } else if (id == R.id.layout_setting_blacklist) {
            BlackLIstActivity.start(activity);
        } else if (id == R.id.layout_setting_about) {
            activity.startActivity(new Intent(activity, AboutUsActivity.class));
        } else if (id == R.id.tv_setting_logout) {
            // Logout is not immediate. It waits for the dialog's confirm button, which leads to
            // handlePick, while cancel only closes the dialog.
            DialogHelper.showConfirmDialog(activity, activity.getString(R.string.mine_logout_confirm),
                    SettingDialogListener.INSTANCE, new SettingItemClickListener(activity));
        }
    }

    /** The confirmation's cancel button. */
    static void handleDialogPick(View view, CustomDialog dialog) {
        dialog.dismiss();
    }

    /** The confirmation's confirm button: the session ends and the login screen replaces the app. */
    static void handlePick(SettingActivity activity, View view, CustomDialog dialog) {
        dialog.dismiss();
        // Clears the user, the tracker token and the message store before moving to login, so the
        // login screen starts with no session left over.
        UserManager.getInstance().logout();
        EventTracker.setToken("");
        MessageCenter.getInstance().clear();
        LoginModeSelActivity.start(activity, null, Boolean.TRUE);
        // Finishing here keeps Back from returning to settings for a user who has logged out.
        activity.finish();
    }
}

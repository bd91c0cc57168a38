/*
 * Ends the session from the current screen. If the top activity is a PlayLiveActivity its room is
 * closed; the user is logged out and MessageCenter is cleared, then LoginModeSelActivity opens
 * with the gameOver string.
 */
package com.live.fox;

import android.app.Activity;

import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.utils.ActivityUtils;

import app.user.MessageCenter;
import app.user.UserManager;

public class GameOverHelper {
    /**
     * 结束当前会话并跳转到登录界面
     */
    public static void handleGameOver() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof PlayLiveActivity playLiveActivity)
            playLiveActivity.closeRoom(false, true, true);
        UserManager.getInstance().logout();
        MessageCenter.getInstance().clear();
        // Needs a non-null top activity, because it is used both to read the string and to start
        // the next screen.
        LoginModeSelActivity.start(activity, activity.getString(R.string.gameOver), Boolean.TRUE);
    }
}

/*
 * Set on the games tab view in MainActivity.onCreate; each click selects TAB_GAME, which first
 * goes through the login check.
 */
package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onGameTabClick, passing its activity.
 */
public final class GameTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GameTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onGameTabClick(activity, view);
    }
}

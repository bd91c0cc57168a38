/*
 * Set on the mine tab view in MainActivity.onCreate; each click selects TAB_MINE, which first goes
 * through the login check.
 */
package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onMineTabClick, passing its activity.
 */
public final class MineTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MineTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onMineTabClick(activity, view);
    }
}

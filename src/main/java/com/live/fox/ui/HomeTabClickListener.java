/*
 * Set on the home tab view in MainActivity.onCreate; each click selects TAB_HOME, and a click on
 * the tab already shown changes nothing.
 */
package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onHomeTabClick, passing its activity.
 */
public final class HomeTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onHomeTabClick(activity, view);
    }
}

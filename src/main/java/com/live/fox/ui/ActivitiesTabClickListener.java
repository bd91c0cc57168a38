/*
 * Set on the activities tab view in MainActivity.onCreate; each click selects TAB_ACTIVITIES, and
 * a click on the tab already shown changes nothing.
 */
package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onActivitiesTabClick, passing its activity.
 */
public final class ActivitiesTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivitiesTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onActivitiesTabClick(activity, view);
    }
}

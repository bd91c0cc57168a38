package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onSecondViewClick, passing its activity.
 */
public final class MainActivityClickForwarderB implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickForwarderB(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onSecondViewClick(activity, view);
    }
}

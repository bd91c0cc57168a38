package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onFifthViewClick, passing its activity.
 */
public final class MainActivityClickForwarderE implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickForwarderE(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onFifthViewClick(activity, view);
    }
}

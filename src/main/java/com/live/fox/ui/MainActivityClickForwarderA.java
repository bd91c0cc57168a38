package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onFirstViewClick, passing its activity.
 */
public final class MainActivityClickForwarderA implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickForwarderA(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onFirstViewClick(activity, view);
    }
}

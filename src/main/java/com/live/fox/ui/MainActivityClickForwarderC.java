package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onThirdViewClick, passing its activity.
 */
public final class MainActivityClickForwarderC implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickForwarderC(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onThirdViewClick(activity, view);
    }
}

package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onFourthViewClick, passing its activity.
 */
public final class MainActivityClickForwarderD implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickForwarderD(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onFourthViewClick(activity, view);
    }
}

/*
 * Set on the messages tab view in MainActivity.onCreate; each click selects TAB_MESSAGE, and a
 * click on the tab already shown changes nothing.
 */
package com.live.fox.ui;

import android.view.View;

/**
 * Forwards every click to MainActivity.onMessageTabClick, passing its activity.
 */
public final class MessageTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MessageTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onMessageTabClick(activity, view);
    }
}

/*
 * Touch listener that delegates to LiveRoomFragment.onViewTouch, whose boolean result tells
 * Android whether the touch was consumed.
 */
package com.live.fox.common;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final LiveRoomFragment owner;

    public ViewTouchListener(LiveRoomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return LiveRoomFragment.onViewTouch(this.owner, view, motionEvent);
    }
}

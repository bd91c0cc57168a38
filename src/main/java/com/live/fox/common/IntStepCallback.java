/*
 * Stores an int step and the fragment. When the bind callback's next() fires, it runs
 * LiveRoomFragment.forwardCloseClick with both values.
 */
package com.live.fox.common;

import com.live.fox.utils.WeixinBindDialogManager;

public final class IntStepCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final int step;
    public final LiveRoomFragment owner;

    public IntStepCallback(int step, LiveRoomFragment owner) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void next() {
        LiveRoomFragment.forwardCloseClick(this.step, this.owner);
    }
}

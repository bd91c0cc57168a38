/*
 * Stores a long step and the fragment. When the bind callback's next() fires, it runs
 * LiveRoomFragment.forwardRefreshLiveTimer with both values.
 */
package com.live.fox.common;

import com.live.fox.utils.WeixinBindDialogManager;

public final class LongStepCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final long step;
    public final LiveRoomFragment owner;

    public LongStepCallback(long step, LiveRoomFragment owner) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final void next() {
        LiveRoomFragment.forwardRefreshLiveTimer(this.step, this.owner);
    }
}

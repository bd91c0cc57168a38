package com.live.fox.common;

/**
 * Runnable that passes its owning fragment to LiveRoomFragment.resetLiveState each time it runs.
 */
public final class ResetRunnable implements Runnable {

    public final LiveRoomFragment owner;

    public ResetRunnable(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        LiveRoomFragment.resetLiveState(owner);
    }
}

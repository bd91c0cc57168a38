package com.live.fox.common;

/**
 * Runnable that passes its owning fragment to LiveRoomFragment.runClearTask each time it runs.
 */
public final class ClearRunnable implements Runnable {

    public final LiveRoomFragment owner;

    public ClearRunnable(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        LiveRoomFragment.runClearTask(owner);
    }
}

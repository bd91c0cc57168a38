package com.live.fox.common;

/**
 * Runnable that passes its owning fragment to LiveRoomFragment.refreshRedBag each time it runs.
 */
public final class ReloadRunnable implements Runnable {

    public final LiveRoomFragment owner;

    public ReloadRunnable(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        LiveRoomFragment.refreshRedBag(owner);
    }
}

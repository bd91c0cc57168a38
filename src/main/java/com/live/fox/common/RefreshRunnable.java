package com.live.fox.common;

/**
 * Runnable that passes its owning fragment to LiveRoomFragment.refreshData each time it runs.
 */
public final class RefreshRunnable implements Runnable {

    public final LiveRoomFragment owner;

    public RefreshRunnable(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        LiveRoomFragment.refreshData(owner);
    }
}

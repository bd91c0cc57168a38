package com.live.fox.common;

/**
 * Runnable that passes its owning fragment to LiveRoomFragment.forwardRefresh each time it runs.
 */
public final class UpdateRunnable implements Runnable {

    public final LiveRoomFragment owner;

    public UpdateRunnable(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void run() {
        LiveRoomFragment.forwardRefresh(owner);
    }
}

package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onRoomChanged, together with owner.
 */
public final class RoomUpdateObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public RoomUpdateObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onRoomChanged(owner, value);
    }
}

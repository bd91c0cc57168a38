package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in a() to LotteryObservers.onRoomChanged, together with owner.
 */
public final class RoomUpdateObserver implements androidx.lifecycle.v_2 {

    public final rb.l_2 owner;

    public RoomUpdateObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object value) {
        LotteryObservers.onRoomChanged(owner, value);
    }
}

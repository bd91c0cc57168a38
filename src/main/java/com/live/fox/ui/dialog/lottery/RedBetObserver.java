package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in a() to LotteryObservers.onRedBetChanged, together with owner.
 */
public final class RedBetObserver implements androidx.lifecycle.v_2 {

    public final rb.l_2 owner;

    public RedBetObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object value) {
        LotteryObservers.onRedBetChanged(owner, value);
    }
}

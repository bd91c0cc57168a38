package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in a() to LotteryObservers.onBetEntityChanged, together with owner.
 */
public final class BetEntityObserver implements androidx.lifecycle.v_2 {

    public final rb.l_2 owner;

    public BetEntityObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object value) {
        LotteryObservers.onBetEntityChanged(owner, value);
    }
}

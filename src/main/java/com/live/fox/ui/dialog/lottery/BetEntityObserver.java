package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onBetEntityChanged, together with owner.
 */
public final class BetEntityObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public BetEntityObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onBetEntityChanged(owner, value);
    }
}

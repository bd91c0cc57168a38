package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onRedBetChanged, together with owner.
 */
public final class RedBetObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public RedBetObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onRedBetChanged(owner, value);
    }
}

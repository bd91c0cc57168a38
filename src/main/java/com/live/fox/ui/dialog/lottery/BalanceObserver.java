package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onBalanceChanged, together with owner.
 */
public final class BalanceObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public BalanceObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onBalanceChanged(owner, value);
    }
}

package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onStatusChanged, together with owner.
 */
public final class StatusObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public StatusObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onStatusChanged(owner, value);
    }
}

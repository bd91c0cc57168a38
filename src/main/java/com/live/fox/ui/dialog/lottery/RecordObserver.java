package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onRecordChanged, together with owner.
 */
public final class RecordObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public RecordObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onRecordChanged(owner, value);
    }
}

package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in a() to LotteryObservers.onRecordChanged, together with owner.
 */
public final class RecordObserver implements androidx.lifecycle.v_2 {

    public final rb.l_2 owner;

    public RecordObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object value) {
        LotteryObservers.onRecordChanged(owner, value);
    }
}

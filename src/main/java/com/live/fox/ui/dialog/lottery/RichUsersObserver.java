package com.live.fox.ui.dialog.lottery;

/**
 * Passes every value received in onChanged() to LotteryObservers.onRichUsers, together with owner.
 */
public final class RichUsersObserver implements androidx.lifecycle.Observer {

    public final rb.l_2 owner;

    public RichUsersObserver(rb.l_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        LotteryObservers.onRichUsers(owner, value);
    }
}

/*
 * Forwards run to the static BindCardActivity.BindCardCallback.onDelayedRun, passing the callback
 * captured at construction as its argument.
 */
package com.live.fox.ui.mine.activity.moneyout;

public final class BindCardRunnable implements Runnable {

    public final BindCardActivity.BindCardCallback owner;

    public BindCardRunnable(BindCardActivity.BindCardCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BindCardActivity.BindCardCallback.onDelayedRun(owner);
    }
}

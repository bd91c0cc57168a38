/*
 * Runnable that calls RechargeNewFragment.onQrFailed on the captured fragment each time it runs.
 */
package com.live.fox.ui.mine.activity;

public final class TransferRunnable implements Runnable {
    public final RechargeNewFragment activity;

    public TransferRunnable(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RechargeNewFragment.onQrFailed(activity);
    }
}

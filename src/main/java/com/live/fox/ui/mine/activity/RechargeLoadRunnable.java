/*
 * Runnable that calls RechargeActivity.loadRechargeData on the captured activity each time it
 * runs.
 */
package com.live.fox.ui.mine.activity;

public final class RechargeLoadRunnable implements Runnable {
    public final RechargeActivity activity;

    public RechargeLoadRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RechargeActivity.loadRechargeData(activity);
    }
}

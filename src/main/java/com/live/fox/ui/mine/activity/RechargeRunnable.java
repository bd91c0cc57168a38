/*
 * Runnable that calls RechargeActivity.refreshRecharge on the captured activity each time it runs.
 */
package com.live.fox.ui.mine.activity;

public final class RechargeRunnable implements Runnable {
    public final RechargeActivity activity;

    public RechargeRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RechargeActivity.refreshRecharge(activity);
    }
}

/*
 * Runnable that calls RechargeNewFragment.onOpenWeChatClick on the captured fragment each time it
 * is executed.
 */
package com.live.fox.ui.mine.activity;

public final class TransferRefreshRunnable implements Runnable {
    public final RechargeNewFragment activity;

    public TransferRefreshRunnable(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RechargeNewFragment.onOpenWeChatClick(activity);
    }
}

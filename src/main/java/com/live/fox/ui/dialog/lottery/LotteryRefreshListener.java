package com.live.fox.ui.dialog.lottery;

/**
 * Forwards each refresh to LotteryRefreshFragment.onRefreshPulled for its owner.
 */
public final class LotteryRefreshListener implements w9.g_2 {

    public final LotteryRefreshFragment owner;

    public LotteryRefreshListener(LotteryRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(u9.f_2 arg1) {
        LotteryRefreshFragment.onRefreshPulled(this.owner, arg1);
    }
}

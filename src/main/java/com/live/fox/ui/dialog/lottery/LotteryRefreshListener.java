/*
 * SmartRefreshLayout pull-to-refresh listener that forwards each refresh event and its
 * RefreshLayout, with the owning LotteryRefreshFragment, to the static onRefreshPulled handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final LotteryRefreshFragment owner;

    public LotteryRefreshListener(LotteryRefreshFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout arg1) {
        LotteryRefreshFragment.onRefreshPulled(this.owner, arg1);
    }
}

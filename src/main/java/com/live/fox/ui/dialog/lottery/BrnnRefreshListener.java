/*
 * Bridges the refresh layout's pull-to-refresh callback to BrnnBetDialogFragment.bridgeRefresh,
 * passing the held fragment and the RefreshLayout that raised the event.
 */
package com.live.fox.ui.dialog.lottery;

public final class BrnnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final BrnnBetDialogFragment fragment;

    public BrnnRefreshListener(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        BrnnBetDialogFragment.bridgeRefresh(fragment,event);
    }
}

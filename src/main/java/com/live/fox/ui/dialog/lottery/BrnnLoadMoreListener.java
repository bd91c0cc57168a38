/*
 * Bridges the refresh layout's load-more callback to BrnnBetDialogFragment.bridgeLoadMore, passing
 * the held fragment and the RefreshLayout that raised the event.
 */
package com.live.fox.ui.dialog.lottery;

public final class BrnnLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final BrnnBetDialogFragment fragment;

    public BrnnLoadMoreListener(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        BrnnBetDialogFragment.bridgeLoadMore(fragment,event);
    }
}

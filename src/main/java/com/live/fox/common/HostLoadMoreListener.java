/*
 * Load-more listener for a SmartRefreshLayout that passes each load-more event, with its
 * RefreshLayout, to the static LiveRoomFragment.onLoadMore for the held fragment.
 */
package com.live.fox.common;

public final class HostLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final LiveRoomFragment host;

    public HostLoadMoreListener(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        LiveRoomFragment.onLoadMore(host, refreshEvent);
    }
}

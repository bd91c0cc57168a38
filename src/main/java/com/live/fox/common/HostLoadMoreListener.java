package com.live.fox.common;

/**
 * Adapts the load-more callback to the static LiveRoomFragment.onLoadMore for the host.
 */
public final class HostLoadMoreListener implements w9.e_2 {
    public final LiveRoomFragment host;

    public HostLoadMoreListener(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onLoadMore(u9.f_2 refreshEvent) {
        LiveRoomFragment.onLoadMore(host, refreshEvent);
    }
}

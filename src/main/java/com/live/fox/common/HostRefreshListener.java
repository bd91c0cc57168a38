package com.live.fox.common;

/**
 * Adapts the refresh callback to the static LiveRoomFragment.onRefresh for the host.
 */
public final class HostRefreshListener implements w9.g_2 {
    public final LiveRoomFragment host;

    public HostRefreshListener(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onRefresh(u9.f_2 refreshEvent) {
        LiveRoomFragment.onRefresh(host, refreshEvent);
    }
}

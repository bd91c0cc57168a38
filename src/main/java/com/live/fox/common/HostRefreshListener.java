/*
 * Refresh listener for a SmartRefreshLayout that passes each pull-to-refresh event, with its
 * RefreshLayout, to the static LiveRoomFragment.onRefresh for the held fragment.
 */
package com.live.fox.common;

public final class HostRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final LiveRoomFragment host;

    public HostRefreshListener(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        LiveRoomFragment.onRefresh(host, refreshEvent);
    }
}

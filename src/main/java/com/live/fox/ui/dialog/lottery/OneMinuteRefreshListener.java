/*
 * Bridges the refresh layout's pull-to-refresh callback to OneMinuteGameDialog.callRefresh,
 * passing the held dialog and the RefreshLayout that raised the event.
 */
package com.live.fox.ui.dialog.lottery;

public final class OneMinuteRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final OneMinuteGameDialog fragment;

    public OneMinuteRefreshListener(OneMinuteGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        OneMinuteGameDialog.callRefresh(fragment, event);
    }
}

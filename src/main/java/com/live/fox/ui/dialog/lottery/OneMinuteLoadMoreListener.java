/*
 * Bridges the refresh layout's load-more callback to OneMinuteGameDialog.callLoadMore, passing the
 * held dialog and the RefreshLayout that raised the event.
 */
package com.live.fox.ui.dialog.lottery;

public final class OneMinuteLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final OneMinuteGameDialog fragment;

    public OneMinuteLoadMoreListener(OneMinuteGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        OneMinuteGameDialog.callLoadMore(fragment, event);
    }
}

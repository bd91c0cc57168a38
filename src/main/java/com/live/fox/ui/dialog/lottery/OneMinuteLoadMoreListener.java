package com.live.fox.ui.dialog.lottery;

/**
 * Forwards each load-more event, with the held dialog, to OneMinuteGameDialog.callLoadMore.
 */
public final class OneMinuteLoadMoreListener implements w9.e_2 {

    public final OneMinuteGameDialog fragment;

    public OneMinuteLoadMoreListener(OneMinuteGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(u9.f_2 event) {
        OneMinuteGameDialog.callLoadMore(fragment, event);
    }
}

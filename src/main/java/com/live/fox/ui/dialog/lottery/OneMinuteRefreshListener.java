package com.live.fox.ui.dialog.lottery;

/**
 * Forwards each refresh event, with the held dialog, to OneMinuteGameDialog.callRefresh.
 */
public final class OneMinuteRefreshListener implements w9.g_2 {

    public final OneMinuteGameDialog fragment;

    public OneMinuteRefreshListener(OneMinuteGameDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(u9.f_2 event) {
        OneMinuteGameDialog.callRefresh(fragment, event);
    }
}

package com.live.fox.ui.dialog.lottery;

/**
 * Forwards each refresh event, with the held fragment, to BrnnBetDialogFragment.bridgeRefresh.
 */
public final class BrnnRefreshListener implements w9.g_2 {

    public final BrnnBetDialogFragment fragment;

    public BrnnRefreshListener(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(u9.f_2 event) {
        BrnnBetDialogFragment.bridgeRefresh(fragment,event);
    }
}

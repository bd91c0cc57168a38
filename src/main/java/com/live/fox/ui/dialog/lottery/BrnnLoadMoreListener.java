package com.live.fox.ui.dialog.lottery;

/**
 * Forwards each load-more event, with the held fragment, to BrnnBetDialogFragment.bridgeLoadMore.
 */
public final class BrnnLoadMoreListener implements w9.e_2 {

    public final BrnnBetDialogFragment fragment;

    public BrnnLoadMoreListener(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(u9.f_2 event) {
        BrnnBetDialogFragment.bridgeLoadMore(fragment,event);
    }
}

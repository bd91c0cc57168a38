package com.live.fox.ui.dialog.lottery;

/**
 * Calls BetConfirmDialog.onDismissed with the held dialog each time a() fires.
 */
public final class BetConfirmDismissListener implements s6.k_2.f_2 {

    public final BetConfirmDialog fragment;

    public BetConfirmDismissListener(BetConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        BetConfirmDialog.onDismissed(fragment);
    }
}

package com.live.fox.ui.dialog.lottery;

/**
 * Calls BetConfirmDialog.onDismissed with the held dialog each time onDismissed() fires.
 */
public final class BetConfirmDismissListener implements app.dialog.BetMultiplierDialogFragment.OnDismissListener {

    public final BetConfirmDialog fragment;

    public BetConfirmDismissListener(BetConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        BetConfirmDialog.onDismissed(fragment);
    }
}

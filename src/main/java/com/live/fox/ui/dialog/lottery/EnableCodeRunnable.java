/*
 * Each run() calls BrnnBetDialogFragment.bridgeEnableCode for the fragment captured at
 * construction; the runnable carries no other state.
 */
package com.live.fox.ui.dialog.lottery;

public final class EnableCodeRunnable implements Runnable {

    public final BrnnBetDialogFragment fragment;

    public EnableCodeRunnable(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BrnnBetDialogFragment.bridgeEnableCode(fragment);
    }
}

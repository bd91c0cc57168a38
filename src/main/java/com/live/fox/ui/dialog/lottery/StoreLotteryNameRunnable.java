/*
 * Each run() invokes storeLotteryName() on the held BrnnBetDialogFragment, on whichever thread
 * executes the runnable.
 */
package com.live.fox.ui.dialog.lottery;

public final class StoreLotteryNameRunnable implements Runnable {

    public final BrnnBetDialogFragment fragment;

    public StoreLotteryNameRunnable(BrnnBetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.storeLotteryName();
    }
}

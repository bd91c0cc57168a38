/*
 * Each run() calls reloadData() on the PlayOneLotteryDialog captured at construction, and the
 * runnable keeps a strong reference to it.
 */
package com.live.fox.ui.dialog.lottery;

public final class RefreshRunnable implements Runnable {

    public final PlayOneLotteryDialog dialog;
    public RefreshRunnable(PlayOneLotteryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.reloadData();
    }
}

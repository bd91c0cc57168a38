/*
 * Runnable wrapper: each run calls GameRedDialog.runRetry for the dialog captured at construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryRetryTask implements Runnable {

    public final GameRedDialog owner;

    public LotteryRetryTask(GameRedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameRedDialog.runRetry(this.owner);
    }
}

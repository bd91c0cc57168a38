/*
 * Runnable wrapper: each run calls GameRedDialog.runReload for the dialog captured at
 * construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryReloadTask implements Runnable {

    public final GameRedDialog owner;

    public LotteryReloadTask(GameRedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameRedDialog.runReload(this.owner);
    }
}

/*
 * Runnable that calls GameBettingTigerDetailActivity.handleBettingTimer with the captured activity
 * each time it runs, so that step can be queued as a task.
 */
package com.live.fox.ui.gamedetail;

public final class TigerBettingTimerTask implements Runnable {

    public final GameBettingTigerDetailActivity activity;

    public TigerBettingTimerTask(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameBettingTigerDetailActivity.handleBettingTimer(activity);
    }
}

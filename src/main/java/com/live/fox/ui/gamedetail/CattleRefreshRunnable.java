/*
 * When run, calls GameBettingCattleDetailActivity.loadDataBridge with the activity captured at
 * construction, letting a data reload be scheduled as a Runnable.
 */
package com.live.fox.ui.gamedetail;

public final class CattleRefreshRunnable implements Runnable {
    public final GameBettingCattleDetailActivity activity;

    public CattleRefreshRunnable(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void run() {
        GameBettingCattleDetailActivity.loadDataBridge(activity);
    }
}

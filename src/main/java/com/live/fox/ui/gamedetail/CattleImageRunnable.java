/*
 * When run, passes the activity and ImageView captured at construction to
 * GameBettingCattleDetailActivity.bettingStatusBridge, so the call can be deferred to whatever
 * runs it.
 */
package com.live.fox.ui.gamedetail;

import android.widget.ImageView;

public final class CattleImageRunnable implements Runnable {
    public final GameBettingCattleDetailActivity activity;
    public final ImageView imageView;

    public CattleImageRunnable(GameBettingCattleDetailActivity gameBettingCattleDetailActivity, ImageView imageView) {
        this.activity = gameBettingCattleDetailActivity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        GameBettingCattleDetailActivity.bettingStatusBridge(activity, imageView);
    }
}

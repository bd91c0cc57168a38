/*
 * When run, calls GameRedDetailActivity.BetInfoObserver.showBetAnimationOf with the activity
 * captured at construction; it holds no other state.
 */
package com.live.fox.ui.gamedetail;

public final class RedDetailRunnable implements Runnable {
    public final GameRedDetailActivity activity;

    public RedDetailRunnable(GameRedDetailActivity gameRedDetailActivity) {
        this.activity = gameRedDetailActivity;
    }

    @Override
    public final void run() {
        GameRedDetailActivity.BetInfoObserver.showBetAnimationOf(activity);
    }
}

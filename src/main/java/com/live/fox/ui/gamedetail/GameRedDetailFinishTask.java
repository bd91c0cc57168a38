/*
 * Captures a GameRedDetailActivity and, on each run, passes it to
 * MessageStateObserver.hideMessageOf, so that call can be handed anywhere a Runnable is accepted.
 */
package com.live.fox.ui.gamedetail;

/**
 * Runnable that delegates to GameRedDetailActivity.
 */
public final class GameRedDetailFinishTask implements Runnable {

    public final GameRedDetailActivity activity;

    public GameRedDetailFinishTask(GameRedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameRedDetailActivity.MessageStateObserver.hideMessageOf(activity);
    }
}

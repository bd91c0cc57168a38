package com.live.fox.ui.home;

/**
 * Runs FollowInitTask.handleResult with the stored task and text on whichever thread executes it.
 */
public final class ForwardRunnable implements Runnable {
    public final FollowInitTask task;
    public final String text;

    public ForwardRunnable(FollowInitTask task, String text) {
        this.task = task;
        this.text = text;
    }

    @Override
    public final void run() {
        FollowInitTask.handleResult(task, text);
    }
}

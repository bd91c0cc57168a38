package com.live.fox.ui.home;

/**
 * Runs HotLiveFragment.handleResult with the stored task and text on whichever thread executes it.
 */
public final class ForwardRunnable implements Runnable {
    public final HotLiveFragment task;
    public final String text;

    public ForwardRunnable(HotLiveFragment task, String text) {
        this.task = task;
        this.text = text;
    }

    @Override
    public final void run() {
        HotLiveFragment.handleResult(task, text);
    }
}

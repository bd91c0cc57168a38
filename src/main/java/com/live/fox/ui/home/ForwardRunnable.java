package com.live.fox.ui.home;

/**
 * Runs HotLiveFragment.handleResult with the stored fragment and text on whichever thread executes it.
 */
public final class ForwardRunnable implements Runnable {
    public final HotLiveFragment fragment;
    public final String text;

    public ForwardRunnable(HotLiveFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        HotLiveFragment.handleResult(fragment, text);
    }
}

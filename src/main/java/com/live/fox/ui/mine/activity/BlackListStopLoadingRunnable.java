/*
 * Lets code that takes a Runnable trigger the static stopLoadingFrom on the one BlackLIstActivity
 * captured at construction.
 */
package com.live.fox.ui.mine.activity;

/**
 * Runnable that calls BlackLIstActivity.stopLoadingFrom on the activity it holds.
 */
public final class BlackListStopLoadingRunnable implements Runnable {
    public final BlackLIstActivity activity;

    public BlackListStopLoadingRunnable(BlackLIstActivity blackLIstActivity) {
        this.activity = blackLIstActivity;
    }

    @Override
    public final void run() {
        BlackLIstActivity.stopLoadingFrom(this.activity);
    }
}

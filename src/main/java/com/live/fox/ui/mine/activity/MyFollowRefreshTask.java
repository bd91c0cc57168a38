/*
 * Runnable that, wherever it is posted, calls hideLoadingView on the MyFollowActivity it captured.
 */
package com.live.fox.ui.mine.activity;

public final class MyFollowRefreshTask implements Runnable {
    public final MyFollowActivity activity;

    public MyFollowRefreshTask(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideLoadingView();
    }
}

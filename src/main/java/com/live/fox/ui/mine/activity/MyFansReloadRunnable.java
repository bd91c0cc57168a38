/*
 * Lets code that takes a Runnable trigger the static reload on the one MyFansActivity captured at
 * construction.
 */
package com.live.fox.ui.mine.activity;

/**
 * Runnable that calls MyFansActivity.reload on the activity it holds.
 */
public final class MyFansReloadRunnable implements Runnable {
    public final MyFansActivity activity;

    public MyFansReloadRunnable(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public final void run() {
        MyFansActivity.reload(this.activity);
    }
}

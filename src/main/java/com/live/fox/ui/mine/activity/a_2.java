package com.live.fox.ui.mine.activity;

/**
 * Runnable that calls BlackLIstActivity.stopLoadingFrom on the activity it holds.
 */
public final class a_2 implements Runnable {
    public final BlackLIstActivity activity;

    public a_2(BlackLIstActivity blackLIstActivity) {
        this.activity = blackLIstActivity;
    }

    @Override
    public final void run() {
        BlackLIstActivity.stopLoadingFrom(this.activity);
    }
}

/*
 * Runnable that calls the static TransactionActivity.reload for the activity it captured, on
 * whichever thread runs it.
 */
package com.live.fox.ui.mine.activity;

public final class TransactionReloadTask implements Runnable {
    public final TransactionActivity activity;

    public TransactionReloadTask(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TransactionActivity.reload(activity);
    }
}

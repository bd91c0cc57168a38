/*
 * Stores only the activity passed at construction and performs no checks, so any limits on
 * direction or amount are enforced by the called method. It mirrors its siblings apart from the
 * target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferAg.
 */
public final class MyBalanceSixCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceSixCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferAg(activity, direction, amount);
    }
}

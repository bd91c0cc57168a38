/*
 * Holds the activity given at construction and checks nothing itself, so limits on direction or
 * amount are up to the called method. It matches its sibling callbacks except for the target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferDj.
 */
public final class MyBalanceFourCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceFourCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferDj(activity, direction, amount);
    }
}

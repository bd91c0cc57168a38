/*
 * Holds only the activity given at construction and does no checking, so direction and amount are
 * judged entirely by the called method. It differs from the sibling callbacks only in its target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferSaba.
 */
public final class MyBalanceTwoCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceTwoCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferSaba(activity, direction, amount);
    }
}

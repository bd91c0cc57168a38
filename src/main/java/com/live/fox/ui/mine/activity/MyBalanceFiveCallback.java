/*
 * Holds the activity given at construction and adds no checks of its own, so any rule on direction
 * or amount rests with the called method. The sibling MyBalance callbacks differ only in their
 * target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferAe.
 */
public final class MyBalanceFiveCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceFiveCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferAe(activity, direction, amount);
    }
}

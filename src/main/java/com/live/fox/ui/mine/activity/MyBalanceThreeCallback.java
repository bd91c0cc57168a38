/*
 * Keeps the activity supplied at construction and validates nothing here, so the called method
 * owns all rules on direction and amount. It mirrors the other MyBalance callbacks apart from its
 * target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferTy.
 */
public final class MyBalanceThreeCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceThreeCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferTy(activity, direction, amount);
    }
}

/*
 * Keeps only the activity reference given at construction and validates nothing, so direction and
 * amount rules live in the called method. It differs from the other MyBalance callbacks only in
 * its target.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferPg.
 */
public final class MyBalanceOneCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceOneCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferPg(activity, direction, amount);
    }
}

/*
 * Adapts TransferDialogFragment's TransferListener to MyBalanceActivity, forwarding each
 * onTransfer call at once to the static callTransferFw with the activity captured at construction.
 */
package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.callTransferFw.
 */
public final class FwTransferCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public FwTransferCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.callTransferFw(activity, direction, amount);
    }
}

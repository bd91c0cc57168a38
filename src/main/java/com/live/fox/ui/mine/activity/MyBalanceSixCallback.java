package com.live.fox.ui.mine.activity;

import app.dialog.TransferDialogFragment;

/**
 * Passes the dialog's transfer direction and amount unchanged to
 * MyBalanceActivity.invokeTransferAg.
 */
public final class MyBalanceSixCallback implements TransferDialogFragment.TransferListener {
    public final MyBalanceActivity activity;

    public MyBalanceSixCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalanceActivity.invokeTransferAg(activity, direction, amount);
    }
}

package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.BetConfirmDialog;

/**
 * Bet success listener that passes the dialog fragment captured at construction to
 * BaseLotteryDialogFragment.notifyBetSuccess.
 */
public final class OnSuccessCallback implements BetConfirmDialog.OnBettingSuccessListener {

    public final BaseLotteryDialogFragment owner;

    public OnSuccessCallback(BaseLotteryDialogFragment owner) { this.owner = owner; }

    @Override
    public final void onSuccess() {
        BaseLotteryDialogFragment.notifyBetSuccess(owner);
    }
}

package com.live.fox.common;

import com.live.fox.ui.dialog.lottery.BetConfirmDialog2;

/**
 * Implements BetConfirmDialog2's success listener without adding behaviour; the owner passed to
 * the constructor is not kept.
 */
public final class NoOpCallback implements BetConfirmDialog2.OnBettingSuccessListener {

    public NoOpCallback(BaseLotteryDialogFragment owner) {}
}

package com.live.fox.ui.dialog.lottery;

/**
 * An OptionsCallback for BetConfirmDialog2, created with a BrnnBetDialogFragment owner.
 */
public final class DetailOptionsCallback implements BetConfirmDialog2.OptionsCallback {

    public DetailOptionsCallback(BrnnBetDialogFragment owner, BetConfirmDialog2 dialog) {
    }
}

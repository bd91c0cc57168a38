/*
 * Reuses the cart unchanged and adds one more success hook, an OptionsCallback that notifyPlaced
 * tells before the base class's listeners and dismissal. Both nested interfaces have empty default
 * onSuccess methods, so an implementer overrides only what it needs.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.LotteryBetEntity;

/**
 * The bet confirm dialog of the fish-shrimp-crab lottery (yuxx): the same cart, with an options
 * callback for the game dialog that opened it.
 */
public class BetConfirmDialog2 extends BetConfirmDialog {

    /** Told when the bet was placed; nothing by default. */
    public interface OnBettingSuccessListener {
        default void onSuccess() {
        }
    }

    /** The opener's options for the cart; told when the bet was placed, nothing by default. */
    public interface OptionsCallback {
        default void onSuccess() {
        }
    }

    private OptionsCallback optionsCallback;

    public static BetConfirmDialog2 newInstance(LotteryBetEntity entity) {
        return withEntity(new BetConfirmDialog2(), entity);
    }

    public void setOnBetListener(OptionsCallback callback) {
        this.optionsCallback = callback;
    }

    @Override
    protected void notifyPlaced() {
        // Runs first, while the dialog is still shown.
        if (optionsCallback != null) optionsCallback.onSuccess();
        super.notifyPlaced();
    }
}

/*
 * Implements BetConfirmDialog2.OptionsCallback; the constructor takes an owner and a dialog but
 * stores neither, so instances carry no state.
 */
package com.live.fox.ui.dialog.lottery;

public final class MinuteOptionsCallback implements BetConfirmDialog2.OptionsCallback {

    public MinuteOptionsCallback(OneMinuteGameDialog owner, BetConfirmDialog2 dialog) {
    }
}

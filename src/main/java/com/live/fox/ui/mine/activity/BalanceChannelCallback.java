/*
 * Adapts the coin-change dialog's transfer callback to MyBalance2Activity's child click listener.
 * It forwards the dialog's direction and amount together with the balance bean and index captured
 * at construction.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.NewGameBalanceBean;

import app.dialog.GameCoinChangeDialog;

public final class BalanceChannelCallback implements GameCoinChangeDialog.CoinChangeListener {
    public final MyBalance2Activity.BalanceChildClickListener owner;
    public final NewGameBalanceBean balance;
    /**
     * Position of the balance entry, fixed when the callback is built, so a later transfer refers
     * to that same entry.
     */
    public final int index;

    public BalanceChannelCallback(MyBalance2Activity.BalanceChildClickListener owner, NewGameBalanceBean balance, int index) {
        this.owner = owner;
        this.balance = balance;
        this.index = index;
    }

    @Override
    public final void onTransfer(int direction, long amount) {
        MyBalance2Activity.BalanceChildClickListener.startTransfer(owner, balance, index, direction, amount);
    }
}

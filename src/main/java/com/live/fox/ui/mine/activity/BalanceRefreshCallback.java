/*
 * Runs after a successful transfer: on code 200 it saves the returned user data, stores the
 * refreshed user in the activity and rewrites the main balance text, and it ignores any other
 * code.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.HttpCallback;
import com.live.fox.utils.NumberFormats;

import app.user.UserManager;

class BalanceRefreshCallback extends HttpCallback<String> {
    final TransferCallback owner;

    BalanceRefreshCallback(TransferCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, String data) {
        if (code == 200) {
            UserManager.getInstance().saveUser(data);
            // owner.owner reaches the activity through TransferCallback and then
            // BalanceChildClickListener.
            owner.owner.activity.setUser(UserManager.getInstance().refreshUser(false));
            owner.owner.activity.getBalanceText().setText(NumberFormats.formatMoney(owner.owner.activity.getCurrentUser().getGoldCoin()));
        }
    }
}

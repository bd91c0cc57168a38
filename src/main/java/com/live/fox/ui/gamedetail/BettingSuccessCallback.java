/*
 * When the bet confirmation dialog reports success, passes the held GameBettingDetailActivity to
 * its static clearBetsFrom method; it holds no other state.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.ui.dialog.lottery.BetConfirmDialog;

public final class BettingSuccessCallback implements BetConfirmDialog.OnBettingSuccessListener {
    public final GameBettingDetailActivity activity;

    public BettingSuccessCallback(GameBettingDetailActivity gameBettingDetailActivity) {
        this.activity = gameBettingDetailActivity;
    }

    @Override
    public final void onSuccess() {
        GameBettingDetailActivity.clearBetsFrom(activity);
    }
}

/*
 * Casts each changed value to TigerCattleVM.BettingStatus and hands it, with the captured
 * activity, to GameBettingTigerDetailActivity.handleBettingStatus. A value of another type throws
 * ClassCastException, while null passes through.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import com.live.fox.vm.TigerCattleVM;

/** Observer for the betting status. */
public final class TigerBettingStatusObserver implements Observer {

    public final GameBettingTigerDetailActivity activity;

    public TigerBettingStatusObserver(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingTigerDetailActivity.handleBettingStatus(activity, (TigerCattleVM.BettingStatus) obj);
    }
}

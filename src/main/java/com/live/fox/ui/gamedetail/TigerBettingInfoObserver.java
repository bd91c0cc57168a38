/*
 * Casts each changed value to TigerCattleVM.CattleState and hands it, with the captured activity,
 * to GameBettingTigerDetailActivity.handleCattleState. A value of another type throws
 * ClassCastException, while null passes through.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import com.live.fox.vm.TigerCattleVM;

/** Observer for the cattle state. */
public final class TigerBettingInfoObserver implements Observer {

    public final GameBettingTigerDetailActivity activity;

    public TigerBettingInfoObserver(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingTigerDetailActivity.handleCattleState(activity, (TigerCattleVM.CattleState) obj);
    }
}

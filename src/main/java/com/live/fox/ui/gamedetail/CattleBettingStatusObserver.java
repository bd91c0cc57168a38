/*
 * LiveData observer that casts each value to NewCattleVM.BettingStatus and passes it with the held
 * activity to GameBettingCattleDetailActivity.updateBettingStatus.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.vm.NewCattleVM;

public final class CattleBettingStatusObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleBettingStatusObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.updateBettingStatus(activity, (NewCattleVM.BettingStatus) obj);
    }
}

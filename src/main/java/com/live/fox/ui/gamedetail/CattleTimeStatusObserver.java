/*
 * LiveData observer that casts each value to NewCattleVM.TimeStatus and passes it with the held
 * activity to GameBettingCattleDetailActivity.timeStatusBridge.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.vm.NewCattleVM;

public final class CattleTimeStatusObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleTimeStatusObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.timeStatusBridge(activity, (NewCattleVM.TimeStatus) obj);
    }
}

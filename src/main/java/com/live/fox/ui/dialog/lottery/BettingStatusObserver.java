/*
 * LiveData observer that casts each emitted value to TigerCattleVM.BettingStatus and hands it,
 * with the owning fragment, to TigerGameDialogFragment.onBettingStatusChanged.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.vm.TigerCattleVM;

public final class BettingStatusObserver implements androidx.lifecycle.Observer {

    public final TigerGameDialogFragment owner;

    public BettingStatusObserver(TigerGameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg1) {
        // The cast throws ClassCastException if any other type is emitted.
        TigerGameDialogFragment.onBettingStatusChanged(this.owner, (TigerCattleVM.BettingStatus) arg1);
    }
}

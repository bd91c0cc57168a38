/*
 * LiveData observer that casts each emitted value to TigerCattleVM.CattleState and hands it, with
 * the owning fragment, to TigerGameDialogFragment.onCattleStateChanged.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.vm.TigerCattleVM;

public final class BettingInfoObserver implements androidx.lifecycle.Observer {

    public final TigerGameDialogFragment owner;

    public BettingInfoObserver(TigerGameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg1) {
        // The cast throws ClassCastException if any other type is emitted.
        TigerGameDialogFragment.onCattleStateChanged(this.owner, (TigerCattleVM.CattleState) arg1);
    }
}

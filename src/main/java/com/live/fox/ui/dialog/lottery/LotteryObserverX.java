/*
 * LiveData observer that passes each emitted value, uncast, with the rb.l_2 object given at
 * construction, to GameRedDialog.handleObservedState.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryObserverX implements androidx.lifecycle.Observer {

    public final rb.l_2 viewModel;

    public LotteryObserverX(rb.l_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object arg1) {
        GameRedDialog.handleObservedState(this.viewModel, arg1);
    }
}

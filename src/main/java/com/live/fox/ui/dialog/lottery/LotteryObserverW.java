/*
 * LiveData observer that passes each emitted value, uncast, with the rb.l_2 object given at
 * construction, to GameRedDialog.handleObservedValue.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryObserverW implements androidx.lifecycle.Observer {

    public final rb.l_2 viewModel;

    public LotteryObserverW(rb.l_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object arg1) {
        GameRedDialog.handleObservedValue(this.viewModel, arg1);
    }
}

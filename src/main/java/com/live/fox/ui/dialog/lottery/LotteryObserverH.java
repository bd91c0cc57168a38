/*
 * LiveData observer that passes each emitted value, uncast, with the rb.l_2 object given at
 * construction, to GameRedDialog.handleObservedResult.
 */
package com.live.fox.ui.dialog.lottery;

public final class LotteryObserverH implements androidx.lifecycle.Observer {

    public final rb.l_2 viewModel;

    public LotteryObserverH(rb.l_2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object arg1) {
        GameRedDialog.handleObservedResult(this.viewModel, arg1);
    }
}

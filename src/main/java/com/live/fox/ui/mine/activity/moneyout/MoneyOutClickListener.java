/*
 * Click listener that holds a CommonDialogFragment and passes it, with the clicked view, to the
 * static MoneyOutActivity.WithdrawRuleCallback.onConfirmClick on every click.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.view.View;

import app.dialog.CommonDialogFragment;

public final class MoneyOutClickListener implements View.OnClickListener {

    public final CommonDialogFragment owner;

    public MoneyOutClickListener(CommonDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MoneyOutActivity.WithdrawRuleCallback.onConfirmClick(this.owner, view);
    }
}

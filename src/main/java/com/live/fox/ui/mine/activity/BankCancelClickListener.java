/*
 * Routes cancel taps on the submit dialog to BankCardAddCallback.handleCancelClick, which closes
 * the dialog and empties the money input.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class BankCancelClickListener implements View.OnClickListener {
    public final BankCardAddCallback owner;

    public BankCancelClickListener(BankCardAddCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BankCardAddCallback.handleCancelClick(owner, view);
    }
}

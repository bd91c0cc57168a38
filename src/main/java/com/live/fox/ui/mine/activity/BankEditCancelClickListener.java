/*
 * Routes cancel taps on the submit dialog to BankCardEditCallback.handleCancelClick, which closes
 * the dialog and empties the money input.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class BankEditCancelClickListener implements View.OnClickListener {
    public final BankCardEditCallback owner;

    public BankEditCancelClickListener(BankCardEditCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BankCardEditCallback.handleCancelClick(owner, view);
    }
}

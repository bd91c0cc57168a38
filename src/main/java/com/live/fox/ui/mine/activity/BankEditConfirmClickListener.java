/*
 * Routes see-button taps on the submit dialog to BankCardEditCallback.handleSeeClick, which closes
 * the dialog and empties the money input.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class BankEditConfirmClickListener implements View.OnClickListener {
    public final BankCardEditCallback owner;

    public BankEditConfirmClickListener(BankCardEditCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BankCardEditCallback.handleSeeClick(owner, view);
    }
}

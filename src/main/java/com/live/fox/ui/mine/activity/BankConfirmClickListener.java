/*
 * Routes see-button taps on the submit dialog to BankCardAddCallback.handleSeeClick, which closes
 * the dialog and empties the money input.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class BankConfirmClickListener implements View.OnClickListener {
    public final BankCardAddCallback owner;

    public BankConfirmClickListener(BankCardAddCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BankCardAddCallback.handleSeeClick(owner, view);
    }
}

/*
 * Forwards each click on the view it is attached to to BetConfirmDialog.onConfirmClick, passing
 * the held dialog and the clicked view.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class BetConfirmClickListener implements android.view.View.OnClickListener {

    public final BetConfirmDialog fragment;

    public BetConfirmClickListener(BetConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BetConfirmDialog.onConfirmClick(fragment,v);
    }
}

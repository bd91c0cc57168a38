/*
 * Click listener that passes each clicked view, with the owning BrnnBetDialogFragment, to the
 * static BrnnBetDialogFragment.onDetailClick handler.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class LotteryDetailClickListener
    implements android.view.View.OnClickListener {

    public final BrnnBetDialogFragment owner;

    public LotteryDetailClickListener(BrnnBetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg1) {
        BrnnBetDialogFragment.onDetailClick(this.owner, arg1);
    }
}

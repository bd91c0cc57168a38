package com.live.fox.ui.mine.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to TransactionActivity.onLeftClick for the held
 * activity.
 */
public final class a3_2 implements View.OnClickListener {
    public final TransactionActivity activity;

    public a3_2(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionActivity.onLeftClick(this.activity, view);
    }
}

/*
 * Forwards View clicks to TransactionDetailActivity.onDetailAction, placing the activity stored at
 * construction before the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class TransactionDetailActionListener implements View.OnClickListener {
    public final TransactionDetailActivity activity;

    public TransactionDetailActionListener(TransactionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TransactionDetailActivity.onDetailAction(activity, v);
    }
}

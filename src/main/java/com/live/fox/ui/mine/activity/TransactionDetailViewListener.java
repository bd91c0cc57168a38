/*
 * Hands View clicks to TransactionDetailActivity.onDetailViewClick, with the activity held since
 * construction as the first argument.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class TransactionDetailViewListener implements View.OnClickListener {
    public final TransactionDetailActivity activity;

    public TransactionDetailViewListener(TransactionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TransactionDetailActivity.onDetailViewClick(activity, v);
    }
}

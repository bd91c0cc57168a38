/*
 * Routes View clicks to the static TransactionDetailActivity.onDetailClick, with the captured
 * activity and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class TransactionDetailClickListener implements View.OnClickListener {
    public final TransactionDetailActivity activity;

    public TransactionDetailClickListener(TransactionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TransactionDetailActivity.onDetailClick(activity, v);
    }
}

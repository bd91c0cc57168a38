/*
 * Routes View clicks to the static RechargeActivity.onSubmitClick, with the activity captured at
 * construction and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeSubmitClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeSubmitClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RechargeActivity.onSubmitClick(activity, v);
    }
}

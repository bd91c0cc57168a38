/*
 * Sends View clicks to the static RechargeActivity.onRechargeClick, passing the activity held
 * since construction and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RechargeActivity.onRechargeClick(activity, v);
    }
}

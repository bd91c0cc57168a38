/*
 * Sends View clicks to the static RechargeActivity.onViewClick, passing the held activity and the
 * view that was clicked.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeViewClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeViewClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RechargeActivity.onViewClick(activity, v);
    }
}

/*
 * Routes clicks on its view to RechargeActivity.onSubmitClick, passing the captured activity and
 * the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeSubmitClickListener2 implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeSubmitClickListener2(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargeActivity.onSubmitClick(activity, view);
    }
}

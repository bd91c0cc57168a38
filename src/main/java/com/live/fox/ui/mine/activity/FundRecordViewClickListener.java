/*
 * Routes View clicks to the static ChargeFragment.onUsdtDismissClick, passing the stored fragment
 * and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class FundRecordViewClickListener implements View.OnClickListener {
    public final ChargeFragment activity;

    public FundRecordViewClickListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeFragment.onUsdtDismissClick(activity, v);
    }
}

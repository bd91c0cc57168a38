/*
 * Routes clicks on a View to the static ChargeFragment.onSubmitBankConfirm, passing the fragment
 * held in the activity field and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class FundRecordClickListener implements View.OnClickListener {
    public final ChargeFragment activity;

    public FundRecordClickListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeFragment.onSubmitBankConfirm(activity, v);
    }
}

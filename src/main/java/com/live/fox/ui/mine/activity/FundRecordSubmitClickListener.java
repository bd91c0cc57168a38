/*
 * Sends View clicks to the static ChargeFragment.onBackClick, with the fragment held in the
 * activity field and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class FundRecordSubmitClickListener implements View.OnClickListener {
    public final ChargeFragment activity;

    public FundRecordSubmitClickListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeFragment.onBackClick(activity, v);
    }
}

/*
 * Routes clicks on its view to RechargeNewFragment.onCopyAddressClick, passing the captured
 * fragment and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class TransferViewClickListener implements View.OnClickListener {
    public final RechargeNewFragment activity;

    public TransferViewClickListener(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargeNewFragment.onCopyAddressClick(activity, view);
    }
}

/*
 * Hands BaseQuickAdapter row clicks to ChargeFragment.onBankCardItemClick, with the fragment
 * stored at construction as the first argument.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FundRecordItemTapListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChargeFragment activity;

    public FundRecordItemTapListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and position reach the handler unchanged.
        ChargeFragment.onBankCardItemClick(activity, adapter, view, position);
    }
}

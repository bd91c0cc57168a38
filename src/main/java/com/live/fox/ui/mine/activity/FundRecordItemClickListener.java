/*
 * Passes whole-row clicks from a BaseQuickAdapter to ChargeFragment.onRechargeTypeItemClick,
 * adding the fragment kept in the activity field.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FundRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChargeFragment activity;

    public FundRecordItemClickListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and position are forwarded unchanged.
        ChargeFragment.onRechargeTypeItemClick(activity, adapter, view, position);
    }
}

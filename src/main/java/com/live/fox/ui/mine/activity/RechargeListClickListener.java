/*
 * Forwards quick-adapter item clicks to RechargeActivity.onRechargeListItemClick, passing the
 * adapter, view and position unchanged with the captured activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeListClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargeListClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeActivity.onRechargeListItemClick(activity, adapter, view, position);
    }
}

/*
 * Forwards quick-adapter item clicks to RechargeActivity.onRechargeItemClick, passing the adapter,
 * view and position unchanged along with the captured activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargeItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeActivity.onRechargeItemClick(activity, adapter, view, position);
    }
}

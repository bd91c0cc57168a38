/*
 * Passes whole-row BaseQuickAdapter clicks to RechargeActivity.onItemClick, with the activity held
 * in the field as the first argument.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeItemTapListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargeItemTapListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and position are forwarded unchanged.
        RechargeActivity.onItemClick(activity, adapter, view, position);
    }
}

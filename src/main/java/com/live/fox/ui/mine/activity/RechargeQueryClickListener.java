/*
 * Forwards quick-adapter item clicks to RechargeActivity.onQueryItemClick, passing the adapter,
 * view and position unchanged with the captured activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeQueryClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public RechargeQueryClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeActivity.onQueryItemClick(activity, adapter, view, position);
    }
}

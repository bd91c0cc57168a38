/*
 * Forwards quick-adapter item clicks to RechargeNewFragment.onChannelItemClick. It passes the
 * adapter, view and position unchanged, with the fragment held in the field named activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TransferHistoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeNewFragment activity;

    public TransferHistoryClickListener(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeNewFragment.onChannelItemClick(activity, adapter, view, position);
    }
}

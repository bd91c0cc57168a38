/*
 * Forwards quick-adapter item clicks to RechargeNewFragment.onSupportBankItemClick. It passes the
 * adapter, view and position unchanged, with the fragment held in the activity field.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TransferItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeNewFragment activity;

    public TransferItemClickListener(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeNewFragment.onSupportBankItemClick(activity, adapter, view, position);
    }
}

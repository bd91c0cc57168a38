/*
 * Sends row clicks from a BaseQuickAdapter list to ChargeFragment.onRecordItemClick, together with
 * the fragment captured at construction.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FundRecordItemSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChargeFragment activity;

    public FundRecordItemSelectListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // It has the same signature as the other row listeners here; only the target handler
        // differs.
        ChargeFragment.onRecordItemClick(activity, adapter, view, position);
    }
}

/*
 * Forwards child-view clicks inside BaseQuickAdapter rows to ChargeFragment.onCopyItemClick, with
 * the fragment, the adapter, the clicked child and its row.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FundRecordItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ChargeFragment activity;

    public FundRecordItemChildClickListener(ChargeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any registered child in any row lands here, and the view and position identify which one
        // was clicked.
        ChargeFragment.onCopyItemClick(activity, adapter, view, position);
    }
}

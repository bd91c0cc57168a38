/*
 * Forwards child-view clicks inside BaseQuickAdapter rows to
 * RechargeActivity.handleItemChildClick, with the activity captured at construction.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RechargeActivity activity;

    public RechargeItemChildClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The child view and the row position reach the handler unchanged.
        RechargeActivity.handleItemChildClick(activity, adapter, view, position);
    }
}

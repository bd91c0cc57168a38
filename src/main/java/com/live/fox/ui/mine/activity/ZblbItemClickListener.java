/*
 * Forwards BaseQuickAdapter row clicks to ZblbActivity.toggleItemExpand, with the activity held in
 * the field and the adapter, view and position.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ZblbItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ZblbActivity activity;

    public ZblbItemClickListener(ZblbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZblbActivity.toggleItemExpand(activity, adapter, view, position);
    }
}

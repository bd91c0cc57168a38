/*
 * Forwards item clicks from a quick adapter to LiveRecordActivity.handleItemClick. The adapter,
 * clicked view and position are passed unchanged, along with the captured activity.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LiveRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LiveRecordActivity activity;

    public LiveRecordItemClickListener(LiveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveRecordActivity.handleItemClick(activity, adapter, view, position);
    }
}

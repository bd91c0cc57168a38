/*
 * Passes BaseQuickAdapter row clicks to MyGameRecordActivity.handleItemClick, with the activity
 * held in the field as the first argument.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyGameRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyGameRecordActivity activity;

    public MyGameRecordItemClickListener(MyGameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter, view and position arrive exactly as the adapter supplied them.
        MyGameRecordActivity.handleItemClick(activity, adapter, view, position);
    }
}

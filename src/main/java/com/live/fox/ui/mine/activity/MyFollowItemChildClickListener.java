/*
 * Relays child-view clicks inside BaseQuickAdapter rows to
 * MyFollowActivity.dispatchItemChildClick, along with the activity held since construction.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyFollowItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MyFollowActivity activity;

    public MyFollowItemChildClickListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any registered child in any row arrives here, and the view and position tell which one
        // was clicked.
        MyFollowActivity.dispatchItemChildClick(activity, adapter, view, position);
    }
}

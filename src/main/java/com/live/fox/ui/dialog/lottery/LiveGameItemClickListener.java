/*
 * Routes child-view clicks from a BaseQuickAdapter list to
 * LiveGameDialogFragment.dispatchItemClick. It passes on the held fragment plus the adapter, the
 * clicked child view and the adapter position, exactly as received.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class LiveGameItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final LiveGameDialogFragment fragment;

    public LiveGameItemClickListener(LiveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        LiveGameDialogFragment.dispatchItemClick(fragment, adapter, view, position);
    }
}

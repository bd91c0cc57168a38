/*
 * Has the same shape as PlayOneItemClickListener but forwards to
 * PlayOneLotteryDialog.onRecordItemClick. The handler that runs depends on which adapter each
 * listener is registered with.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlayOneRecordClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final PlayOneLotteryDialog fragment;

    public PlayOneRecordClickListener(PlayOneLotteryDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PlayOneLotteryDialog.onRecordItemClick(fragment,adapter,view,position);
    }
}

/*
 * Forwards child-view clicks to PlayOneLotteryDialog.onItemChildClick with the held dialog, the
 * adapter, the clicked view and the position. Which rows it serves depends on the adapter it is
 * attached to.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlayOneItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final PlayOneLotteryDialog fragment;

    public PlayOneItemClickListener(PlayOneLotteryDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PlayOneLotteryDialog.onItemChildClick(fragment,adapter,view,position);
    }
}

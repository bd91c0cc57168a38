/*
 * Routes child-view clicks from a BaseQuickAdapter list to BetConfirmDialog.onItemChildClick. It
 * passes on the held dialog together with the adapter, the clicked view and the row position, all
 * unchanged.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BetConfirmItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final BetConfirmDialog fragment;

    public BetConfirmItemClickListener(BetConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BetConfirmDialog.onItemChildClick(fragment,adapter,view,position);
    }
}

/*
 * Captures a RechargeHistoryPopup, the list it shows and its PopupWindow. On an item click it
 * passes them, with the adapter, view and position, to RechargeHistoryPopup.onHistoryItemClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final class RechargeHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity.RechargeHistoryPopup owner;
    /**
     * Kept with the popup so the handler can index the clicked position in the same list the
     * adapter displays.
     */
    public final ArrayList list;
    public final PopupWindow window;

    public RechargeHistoryItemClickListener(RechargeActivity.RechargeHistoryPopup owner, ArrayList list, PopupWindow window) {
        this.owner = owner;
        this.list = list;
        this.window = window;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeActivity.RechargeHistoryPopup.onHistoryItemClick(owner, list, window, adapter, view, position);
    }
}

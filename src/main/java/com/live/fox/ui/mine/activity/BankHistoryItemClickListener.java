/*
 * Carries the history list and popup from BankHistoryCallback into the adapter's item-click event.
 * It hands the clicked position back so the matching card number fills the account field and the
 * popup closes.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final class BankHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BankHistoryCallback owner;
    /**
     * The same list the adapter shows, so click positions line up with its entries.
     */
    public final ArrayList list;
    public final PopupWindow window;

    public BankHistoryItemClickListener(BankHistoryCallback owner, ArrayList list, PopupWindow window) {
        this.owner = owner;
        this.list = list;
        this.window = window;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BankHistoryCallback.handleHistoryItemClick(owner, list, window, adapter, view, position);
    }
}

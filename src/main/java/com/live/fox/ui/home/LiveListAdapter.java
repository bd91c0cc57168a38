/*
 * Sets up the inherited anchor adapter with this screen's item and header layouts, and forwards
 * clicks to the inherited handler.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.live.fox.R;
import com.live.fox.ui.svga.AnchorInfoBean;

import java.util.List;

/**
 * The live grids' adapter: GuangnianLiveAdapter's anchor cards (cover, name, viewer count,
 * price badge) on the item_live_list layout, header rows on item_live_list_head.
 */
public class LiveListAdapter extends GuangnianLiveAdapter {

    public LiveListAdapter(List<AnchorInfoBean> data) {
        // Overrides the inherited layout ids, then shows the given rows.
        mLayoutResId = R.layout.item_live_list;
        mSectionHeadResId = R.layout.item_live_list_head;
        setNewData(data);
    }

    /**
     * Shows the given rows in place of the current ones; columns is the column count of the grid
     * the caller lays them out in.
     */
    public void replaceItems(int columns, List<AnchorInfoBean> items) {
        setNewData(items);
    }

    public static void handleItemClick(LiveListAdapter adapter, int position, View view) {
        // Routes a click at position to the inherited onAnchorClick, along with this adapter.
        onAnchorClick(adapter, position, view);
    }
}

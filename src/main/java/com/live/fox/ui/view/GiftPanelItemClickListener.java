/*
 * Forwards item clicks from a BaseQuickAdapter to GiftPanelView.onGiftItemClick, passing along the
 * panel view held since construction.
 */
package com.live.fox.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GiftPanelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GiftPanelView panelView;

    public GiftPanelItemClickListener(GiftPanelView view) {
        panelView = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        GiftPanelView.onGiftItemClick(panelView, adapter, view, i);
    }
}

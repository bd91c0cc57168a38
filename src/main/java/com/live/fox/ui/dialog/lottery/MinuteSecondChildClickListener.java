/*
 * Adapter child-click listener that forwards the adapter, the clicked view and the position, with
 * the owning OneMinuteGameDialog, to its static callPrizeItemClick handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class MinuteSecondChildClickListener
    implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tells the static handler which dialog instance to act on.
     */
    public final OneMinuteGameDialog owner;

    public MinuteSecondChildClickListener(OneMinuteGameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter arg1, android.view.View arg2, int arg3) {
        OneMinuteGameDialog.callPrizeItemClick(this.owner, arg1, arg2, arg3);
    }
}

/*
 * Adapter child-click listener that forwards the adapter, the clicked view and the position, with
 * the owning OneMinuteGameDialog, to its static callBetItemClick handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class MinuteChildClickListener
    implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tells the static handler which dialog instance to act on.
     */
    public final OneMinuteGameDialog owner;

    public MinuteChildClickListener(OneMinuteGameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter arg1, android.view.View arg2, int arg3) {
        OneMinuteGameDialog.callBetItemClick(this.owner, arg1, arg2, arg3);
    }
}

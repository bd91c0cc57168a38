/*
 * Adapter child-click listener that forwards the adapter, the clicked view and the position, with
 * the owning BrnnBetDialogFragment, to its static onDetailThirdItemChildClick handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class DetailThirdChildClickListener
    implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tells the static handler which fragment instance to act on.
     */
    public final BrnnBetDialogFragment owner;

    public DetailThirdChildClickListener(BrnnBetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter arg1, android.view.View arg2, int arg3) {
        BrnnBetDialogFragment.onDetailThirdItemChildClick(this.owner, arg1, arg2, arg3);
    }
}

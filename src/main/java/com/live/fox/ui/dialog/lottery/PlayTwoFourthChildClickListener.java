/*
 * Adapter child-click listener that forwards the adapter, the clicked view and the position, with
 * the owning PlayTwoLotteryDialog, to its static onFourthItemChildClick handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class PlayTwoFourthChildClickListener
    implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tells the static handler which dialog instance to act on.
     */
    public final PlayTwoLotteryDialog owner;

    public PlayTwoFourthChildClickListener(PlayTwoLotteryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter arg1, android.view.View arg2, int arg3) {
        PlayTwoLotteryDialog.onFourthItemChildClick(this.owner, arg1, arg2, arg3);
    }
}

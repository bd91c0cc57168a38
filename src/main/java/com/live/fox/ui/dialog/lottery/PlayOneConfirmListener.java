/*
 * Click listener that hands each click to PlayOneLotteryDialog.onPlayClick with the held dialog
 * and the clicked view.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class PlayOneConfirmListener implements View.OnClickListener {

    public final PlayOneLotteryDialog fragment;

    public PlayOneConfirmListener(PlayOneLotteryDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PlayOneLotteryDialog.onPlayClick(fragment,v);
    }
}

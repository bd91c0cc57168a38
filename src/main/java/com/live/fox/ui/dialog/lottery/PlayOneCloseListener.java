/*
 * Click listener that hands each click to PlayOneLotteryDialog.onCloseClick with the held dialog
 * and the clicked view.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class PlayOneCloseListener implements View.OnClickListener {

    public final PlayOneLotteryDialog fragment;

    public PlayOneCloseListener(PlayOneLotteryDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PlayOneLotteryDialog.onCloseClick(fragment,v);
    }
}

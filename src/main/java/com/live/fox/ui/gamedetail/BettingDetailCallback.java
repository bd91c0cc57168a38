/*
 * Forwards soft keyboard visibility and height changes to
 * GameBettingDetailActivity.updateChipsVisibility, together with the activity captured at
 * construction.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.utils.KeyboardUtils;

public final class BettingDetailCallback implements KeyboardUtils.KeyboardHeightListener {
    public final GameBettingDetailActivity activity;

    public BettingDetailCallback(GameBettingDetailActivity gameBettingDetailActivity) {
        this.activity = gameBettingDetailActivity;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean isVisible, int height) {
        GameBettingDetailActivity.updateChipsVisibility(activity, isVisible, height);
    }
}

/*
 * Casts each changed value to MinuteTabItem and hands it, with the captured activity, to
 * GameBettingTigerDetailActivity.handleMinuteTab. A value of another type throws
 * ClassCastException, while null passes through.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import com.live.fox.data.entity.response.MinuteTabItem;

/** Observer for minute tab changes. */
public final class TigerMinuteTabObserver implements Observer {

    public final GameBettingTigerDetailActivity activity;

    public TigerMinuteTabObserver(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingTigerDetailActivity.handleMinuteTab(activity, (MinuteTabItem) obj);
    }
}

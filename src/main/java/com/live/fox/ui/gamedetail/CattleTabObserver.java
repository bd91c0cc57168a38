/*
 * LiveData observer that casts each value to MinuteTabItem and passes it with the held activity to
 * GameBettingCattleDetailActivity.minuteTabBridge.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.data.entity.response.MinuteTabItem;

public final class CattleTabObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleTabObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.minuteTabBridge(activity, (MinuteTabItem) obj);
    }
}

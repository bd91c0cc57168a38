/*
 * LiveData observer that casts each value to a raw List and passes it with the held activity to
 * GameBettingCattleDetailActivity.lotteryResultBridge.
 */
package com.live.fox.ui.gamedetail;

import java.util.List;

public final class CattleEntriesObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleEntriesObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.lotteryResultBridge(activity, (List) obj);
    }
}

/*
 * LiveData observer that casts each value to a raw List and passes it with the held activity to
 * GameBettingCattleDetailActivity.pokerListBridge.
 */
package com.live.fox.ui.gamedetail;

import java.util.List;

public final class CattleListObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleListObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.pokerListBridge(activity, (List) obj);
    }
}

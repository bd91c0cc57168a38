/*
 * LiveData observer that casts each value to GameResultEntity and passes it with the held activity
 * to GameBettingCattleDetailActivity.gameResultBridge.
 */
package com.live.fox.ui.gamedetail;

import com.live.fox.data.entity.GameResultEntity;

public final class CattleResultObserver implements androidx.lifecycle.Observer {
    public final GameBettingCattleDetailActivity activity;

    public CattleResultObserver(GameBettingCattleDetailActivity gameBettingCattleDetailActivity) {
        this.activity = gameBettingCattleDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingCattleDetailActivity.gameResultBridge(activity, (GameResultEntity) obj);
    }
}

/*
 * Casts each changed value to GameResultEntity and hands it, with the captured activity, to
 * GameBettingTigerDetailActivity.handleGameResult. A value of another type throws
 * ClassCastException, while null passes through.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import com.live.fox.data.entity.GameResultEntity;

/** Observer for the game result. */
public final class TigerResultObserver implements Observer {

    public final GameBettingTigerDetailActivity activity;

    public TigerResultObserver(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingTigerDetailActivity.handleGameResult(activity, (GameResultEntity) obj);
    }
}

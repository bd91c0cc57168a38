/*
 * Casts each changed value to a raw List and hands it, with the captured activity, to
 * GameBettingTigerDetailActivity.handleRecordList; element types are not checked here.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TigerRecordListObserver implements Observer {

    public final GameBettingTigerDetailActivity activity;

    public TigerRecordListObserver(GameBettingTigerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        GameBettingTigerDetailActivity.handleRecordList(activity, (List) obj);
    }
}

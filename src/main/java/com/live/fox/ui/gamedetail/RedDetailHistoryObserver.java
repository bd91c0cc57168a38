/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, with the captured
 * GameRedDetailOwner to GameRedDetailActivity.forwardRichRight.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailHistoryObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailHistoryObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRichRight(target, obj);
    }
}

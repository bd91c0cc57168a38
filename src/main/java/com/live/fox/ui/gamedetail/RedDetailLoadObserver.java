/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, with the captured
 * GameRedDetailOwner to GameRedDetailActivity.forwardRoomStart.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailLoadObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailLoadObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRoomStart(target, obj);
    }
}

/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, with the captured
 * GameRedDetailOwner to GameRedDetailActivity.forwardRedWait.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailRefreshObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailRefreshObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRedWait(target, obj);
    }
}

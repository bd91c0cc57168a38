/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, together with the
 * captured GameRedDetailOwner to GameRedDetailActivity.forwardBetAnimation.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailResultObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailResultObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardBetAnimation(target, obj);
    }
}

/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, with the captured
 * GameRedDetailOwner to GameRedDetailActivity.forwardRichRight3.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailStatusObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailStatusObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRichRight3(target, obj);
    }
}

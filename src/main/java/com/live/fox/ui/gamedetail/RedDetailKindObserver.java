/*
 * An androidx.lifecycle Observer that passes each changed value, uncast, with the captured
 * GameRedDetailOwner to GameRedDetailActivity.forwardRichLeft.
 */
package com.live.fox.ui.gamedetail;

import androidx.lifecycle.Observer;

import callback.GameRedDetailOwner;

public final class RedDetailKindObserver implements Observer {

    public final GameRedDetailOwner target;

    public RedDetailKindObserver(GameRedDetailOwner target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRichLeft(target, obj);
    }
}

/*
 * LiveData observer that passes each value, uncast, with the Kotlin Function1 given at
 * construction to GameRedDetailActivity.forwardBetHint.
 */
package com.live.fox.ui.gamedetail;

import kotlin.jvm.functions.Function1;

public final class GameRedDetailBetHintObserver implements androidx.lifecycle.Observer {
    public final Function1 owner;

    public GameRedDetailBetHintObserver(Function1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardBetHint(owner, obj);
    }
}

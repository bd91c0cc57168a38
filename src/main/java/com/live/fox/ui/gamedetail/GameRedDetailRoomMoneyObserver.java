/*
 * LiveData observer that passes each value, uncast, with the Kotlin Function1 given at
 * construction to GameRedDetailActivity.forwardRoomMoney.
 */
package com.live.fox.ui.gamedetail;

import kotlin.jvm.functions.Function1;

public final class GameRedDetailRoomMoneyObserver implements androidx.lifecycle.Observer {
    public final Function1 owner;

    public GameRedDetailRoomMoneyObserver(Function1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        GameRedDetailActivity.forwardRoomMoney(owner, obj);
    }
}

/*
 * A Kotlin one-argument function that holds a game dialog fragment and, when invoked with a game,
 * asks that fragment to start the game on top.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

public final class TigerNewGameFunction implements kotlin.jvm.functions.Function1 {

    public final LiveGameDialogFragment fragment;

    public TigerNewGameFunction(LiveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts to LiveGame, so any other non-null type throws ClassCastException. Returns
     * startGameOnTop's result unchanged.
     */
    @Override
    public Object invoke(Object gameModel) {
        return LiveGameDialogFragment.startGameOnTop(fragment, (LiveGame) gameModel);
    }
}

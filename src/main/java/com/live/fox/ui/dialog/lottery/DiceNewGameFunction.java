/*
 * Adapts LiveGameDialogFragment.openGameOnTop to Kotlin's one-argument function type. It keeps the
 * fragment, so the caller supplies only the game model.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

public final class DiceNewGameFunction implements kotlin.jvm.functions.Function1 {

    public final LiveGameDialogFragment fragment;

    public DiceNewGameFunction(LiveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts to LiveGame, so any other non-null type throws ClassCastException. Returns
     * openGameOnTop's result unchanged.
     */
    @Override
    public Object invoke(Object gameModel) {
        return LiveGameDialogFragment.openGameOnTop(fragment, (LiveGame) gameModel);
    }
}

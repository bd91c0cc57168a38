/*
 * Adapts LiveGameDialogFragment.launchGameOnTop to Kotlin's one-argument function type. It keeps
 * the fragment, so the caller supplies only the game model.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

public final class CattleNewGameFunction implements kotlin.jvm.functions.Function1 {

    public final LiveGameDialogFragment fragment;

    public CattleNewGameFunction(LiveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts to LiveGame, so any other non-null type throws ClassCastException. Returns
     * launchGameOnTop's result unchanged.
     */
    @Override
    public Object invoke(Object gameModel) {
        return LiveGameDialogFragment.launchGameOnTop(fragment, (LiveGame) gameModel);
    }
}

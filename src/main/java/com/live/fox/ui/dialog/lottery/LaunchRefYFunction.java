package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

public final class LaunchRefYFunction implements rb.l_2 {

    public final LiveGameDialogFragment fragment;

    public LaunchRefYFunction(LiveGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts to LiveGame, so any other non-null type throws ClassCastException. Returns
     * launchGameFromRefY's result unchanged.
     */
    @Override
    public Object invoke(Object gameModel) {
        return LiveGameDialogFragment.launchGameFromRefY(fragment, (LiveGame) gameModel);
    }
}

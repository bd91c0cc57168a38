package com.live.fox.ui.dialog.lottery;

/**
 * An OptionsCallback for GameListProvider, created with a BrnnBetDialogFragment owner.
 */
public final class DetailOptionsCallback implements GameListProvider.OptionsCallback {

    public DetailOptionsCallback(BrnnBetDialogFragment owner, GameListProvider dialog) {
    }
}

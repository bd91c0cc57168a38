/*
 * Click listener that passes the stored dialog fragment, the fragment and the clicked view to
 * LiveRoomFragment.NobleDialogCallback.bindNoble on every click.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CommonDialogFragment;

public final class PairClickListener implements View.OnClickListener {
    public final LiveRoomFragment owner;
    public final CommonDialogFragment presenter;

    public PairClickListener(CommonDialogFragment commonDialogFragment, LiveRoomFragment owner) {
        this.presenter = commonDialogFragment;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.NobleDialogCallback.bindNoble(presenter, owner, view);
    }
}

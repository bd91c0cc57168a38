/*
 * Click listener that forwards each click, with the stored dialog fragment and the clicked view,
 * to LiveRoomFragment.NobleDialogCallback.bindDismiss.
 */
package com.live.fox.common;

import android.view.View;

import app.dialog.CommonDialogFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final CommonDialogFragment presenter;

    public ButtonClickListener(CommonDialogFragment commonDialogFragment) {
        this.presenter = commonDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.NobleDialogCallback.bindDismiss(presenter, view);
    }
}

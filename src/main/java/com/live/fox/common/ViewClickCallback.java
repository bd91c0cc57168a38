package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

/**
 * Picker callback that passes its owning fragment, the picked view and the dialog to
 * RedBagStatusCallback.goToAccountSafety.
 */
public final class ViewClickCallback implements CustomDialog.ActivityPickerCallback {

    public final LiveRoomFragment owner;

    public ViewClickCallback(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final void onPicked(View view, CustomDialog dialog) {
        LiveRoomFragment.RedBagStatusCallback.goToAccountSafety(owner, view, dialog);
    }
}

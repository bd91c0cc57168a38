package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

/**
 * Shared stateless picker callback that hands the picked view and its dialog to
 * RedBagStatusCallback.dismissDialogOnClick.
 */
public final class ViewActionCallback implements CustomDialog.ActivityPickerCallback {
    public static final ViewActionCallback INSTANCE = new ViewActionCallback();
    private ViewActionCallback() {}
    @Override public final void onPicked(final View view, final CustomDialog dialog) { LiveRoomFragment.RedBagStatusCallback.dismissDialogOnClick(view, dialog); }
}

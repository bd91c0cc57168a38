package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

/**
 * Shared stateless picker callback that hands the picked view and its dialog to
 * RedBagStatusCallback.dismissDialogOnConfirm.
 */
public final class ViewActionCallbackF implements CustomDialog.ActivityPickerCallback {
    public static final ViewActionCallbackF INSTANCE = new ViewActionCallbackF();
    private ViewActionCallbackF() {}
    @Override public final void onPicked(final View view, final CustomDialog dialog) { LiveRoomFragment.RedBagStatusCallback.dismissDialogOnConfirm(view, dialog); }
}

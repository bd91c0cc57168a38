package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

/**
 * Shared stateless picker callback that hands the picked view and its dialog to
 * RedBagStatusCallback.dismissDialogOnDismiss.
 */
public final class ViewActionCallbackH implements CustomDialog.ActivityPickerCallback {
    public static final ViewActionCallbackH INSTANCE = new ViewActionCallbackH();
    private ViewActionCallbackH() {}
    @Override public final void onPicked(final View view, final CustomDialog dialog) { LiveRoomFragment.RedBagStatusCallback.dismissDialogOnDismiss(view, dialog); }
}

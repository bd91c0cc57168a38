package com.live.fox.common;

import android.view.View;

import app.dialog.CustomDialog;

/**
 * Shared stateless picker callback that hands the picked view and its dialog to
 * RedBagStatusCallback.dismissDialogOnCancel.
 */
public final class ViewActionCallbackG implements CustomDialog.ActivityPickerCallback {
    public static final ViewActionCallbackG INSTANCE = new ViewActionCallbackG();
    private ViewActionCallbackG() {}
    @Override public final void onPicked(final View view, final CustomDialog dialog) { LiveRoomFragment.RedBagStatusCallback.dismissDialogOnCancel(view, dialog); }
}

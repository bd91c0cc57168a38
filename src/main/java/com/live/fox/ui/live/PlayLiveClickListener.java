/*
 * Adapts CustomDialog's picker callback to PlayLiveActivity.DialogHandler: onPicked passes the
 * stored handler, the clicked view and the dialog to the static onDialogClick.
 */
package com.live.fox.ui.live;

import android.view.View;

import app.dialog.CustomDialog;

// Forwards dialog clicks to the handler it was created with.
public final class PlayLiveClickListener implements CustomDialog.ActivityPickerCallback {

    /**
     * Set once in the constructor and passed along on every click.
     */
    public final PlayLiveActivity.DialogHandler handler;

    public PlayLiveClickListener(PlayLiveActivity.DialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        PlayLiveActivity.DialogHandler.onDialogClick(handler, view, customDialog);
    }
}

/*
 * Routes CustomDialog picker clicks to PlayLiveActivity.DialogHandler.onDefaultDialogClick, which
 * receives only the view and the dialog and no handler.
 */
package com.live.fox.ui.live;

import android.view.View;

import app.dialog.CustomDialog;

// Stateless dialog click callback shared through a single instance.
public final class PlayLiveDefaultClickListener implements CustomDialog.ActivityPickerCallback {

    public static final PlayLiveDefaultClickListener INSTANCE = new PlayLiveDefaultClickListener();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PlayLiveDefaultClickListener() {
    }

    @Override
    public final void onPicked(View view, CustomDialog customDialog) {
        PlayLiveActivity.DialogHandler.onDefaultDialogClick(view, customDialog);
    }
}

/*
 * Dialog click listener bound to one SplashPresenter; every button click forwards the presenter,
 * dialog and button index to SplashPresenter.onExitDialogClick.
 */
package com.live.fox.ui;

import android.content.DialogInterface;

public final class AppDialogClickListenerV implements DialogInterface.OnClickListener {
    public final SplashPresenter dialog;

    public AppDialogClickListenerV(SplashPresenter dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashPresenter.onExitDialogClick(this.dialog, dialogInterface, i);
    }
}

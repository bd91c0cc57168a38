/*
 * Dialog click listener that holds a SplashPresenter and, on any button click, passes it with the
 * dialog and button index to SplashPresenter.PermissionResultHandler.onRetryClick.
 */
package com.live.fox.ui;

import android.content.DialogInterface;

public final class AppDialogClickListenerB implements DialogInterface.OnClickListener {
    public final SplashPresenter dialog;

    public AppDialogClickListenerB(SplashPresenter checkBoxDialog) {
        this.dialog = checkBoxDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashPresenter.PermissionResultHandler.onRetryClick(this.dialog, dialogInterface, i);
    }
}

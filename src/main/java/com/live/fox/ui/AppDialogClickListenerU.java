/*
 * Dialog click listener that holds a SplashPresenter and, on any button click, passes it with the
 * dialog and button index to SplashPresenter.onMaintenanceDialogClick.
 */
package com.live.fox.ui;

import android.content.DialogInterface;

public final class AppDialogClickListenerU implements DialogInterface.OnClickListener {
    public final SplashPresenter dialog;

    public AppDialogClickListenerU(SplashPresenter checkBoxDialog) {
        this.dialog = checkBoxDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashPresenter.onMaintenanceDialogClick(this.dialog, dialogInterface, i);
    }
}

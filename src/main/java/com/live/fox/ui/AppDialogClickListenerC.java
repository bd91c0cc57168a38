/*
 * Dialog click listener that holds a SplashPresenter and, on any button click, passes it with the
 * dialog and button index to SplashPresenter.BaseInfoCallback.onFinishClick.
 */
package com.live.fox.ui;

import android.content.DialogInterface;

public final class AppDialogClickListenerC implements DialogInterface.OnClickListener {
    public final SplashPresenter dialog;

    public AppDialogClickListenerC(SplashPresenter checkBoxDialog) {
        this.dialog = checkBoxDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashPresenter.BaseInfoCallback.onFinishClick(this.dialog, dialogInterface, i);
    }
}

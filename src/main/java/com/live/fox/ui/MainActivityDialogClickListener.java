/*
 * Stateless shared dialog click listener that forwards the dialog and button index to
 * MainActivity.AlertHandler.onAlertClick, so it needs no activity reference.
 */
package com.live.fox.ui;

import android.content.DialogInterface;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    public static final MainActivityDialogClickListener INSTANCE = new MainActivityDialogClickListener();

    private MainActivityDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.AlertHandler.onAlertClick(dialogInterface, i);
    }
}

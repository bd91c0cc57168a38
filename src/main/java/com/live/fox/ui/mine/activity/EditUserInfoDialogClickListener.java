/*
 * Stateless, shared DialogInterface click listener that forwards the dialog and the button to the
 * static EditUserInfoActivity.ignoreDialog.
 */
package com.live.fox.ui.mine.activity;

import android.content.DialogInterface;

public final class EditUserInfoDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no fields, so this one instance can serve every dialog.
     */
    public static final EditUserInfoDialogClickListener INSTANCE = new EditUserInfoDialogClickListener();

    private EditUserInfoDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditUserInfoActivity.ignoreDialog(dialog, which);
    }
}

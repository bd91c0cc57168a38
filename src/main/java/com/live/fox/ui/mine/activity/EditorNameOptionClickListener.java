/*
 * Binds a name to a CustomDialog callback; onPicked passes the activity, that name, the view and
 * the dialog to EditorNameActivity.onOptionClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class EditorNameOptionClickListener implements CustomDialog.ActivityPickerCallback {
    public final EditorNameActivity activity;
    /**
     * The name is final, so each distinct name needs its own listener.
     */
    public final String name;

    public EditorNameOptionClickListener(EditorNameActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        EditorNameActivity.onOptionClick(activity, name, view, dialog);
    }
}

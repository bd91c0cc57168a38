/*
 * Stateless singleton CustomDialog callback that forwards the picked view and the dialog to the
 * static EditorNameActivity.onSelectClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import app.dialog.CustomDialog;

public final class EditorNameSelectListener implements CustomDialog.ActivityPickerCallback {
    /**
     * It holds no activity reference, so one shared instance is enough.
     */
    public static final EditorNameSelectListener INSTANCE = new EditorNameSelectListener();

    private EditorNameSelectListener() {
    }

    @Override
    public void onPicked(View view, CustomDialog dialog) {
        EditorNameActivity.onSelectClick(view, dialog);
    }
}

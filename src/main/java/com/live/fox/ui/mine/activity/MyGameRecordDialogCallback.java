/*
 * Turns a GamePopupWindow dismiss notice into a call to MyGameRecordActivity.handleDismiss for the
 * activity captured at construction.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.ui.view.GamePopupWindow;

public final class MyGameRecordDialogCallback implements GamePopupWindow.DismissListener {
    public final MyGameRecordActivity activity;

    public MyGameRecordDialogCallback(MyGameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        MyGameRecordActivity.handleDismiss(activity);
    }
}

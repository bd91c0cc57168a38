/*
 * Converts a GamePopupWindow item selection into a call to MyGameRecordActivity.selectItem, with
 * the captured activity and the chosen index.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.ui.view.GamePopupWindow;

public final class MyGameRecordSelectionListener implements GamePopupWindow.ItemSelectListener {
    public final MyGameRecordActivity activity;

    public MyGameRecordSelectionListener(MyGameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        MyGameRecordActivity.selectItem(activity, position);
    }
}

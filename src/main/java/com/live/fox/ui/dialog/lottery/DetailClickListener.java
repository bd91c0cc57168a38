/*
 * Sends each click to RecordAdapterBinder.onDetailClick together with detailView, a view captured
 * at construction that may differ from the clicked one.
 */
package com.live.fox.ui.dialog.lottery;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {

    public final View detailView;

    public DetailClickListener(View detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        RecordAdapterBinder.onDetailClick(detailView, v);
    }
}

/*
 * Click listener that passes the stored head activity and the clicked view to
 * BaseHeadActivity.invokeBackClick.
 */
package com.live.fox.common;

import android.view.View;

public final class HeadActivityClickListener implements View.OnClickListener {
    public final BaseHeadActivity activity;

    public HeadActivityClickListener(BaseHeadActivity baseHeadActivity) {
        this.activity = baseHeadActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseHeadActivity.invokeBackClick(this.activity, view);
    }
}

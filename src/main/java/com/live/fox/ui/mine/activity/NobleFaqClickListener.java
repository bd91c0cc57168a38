/*
 * Routes View clicks to the static NobleFAQActivity.onBackClick, supplying the activity captured
 * at construction and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class NobleFaqClickListener implements View.OnClickListener {
    public final NobleFAQActivity activity;

    public NobleFaqClickListener(NobleFAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NobleFAQActivity.onBackClick(activity, v);
    }
}

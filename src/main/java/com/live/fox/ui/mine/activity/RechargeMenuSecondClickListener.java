/*
 * Routes clicks on its view to RechargeMenuHolder.onSecondClick, passing the holder captured at
 * construction and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeMenuSecondClickListener implements View.OnClickListener {
    public final RechargeActivity.RechargeMenuHolder menu;

    public RechargeMenuSecondClickListener(RechargeActivity.RechargeMenuHolder menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        RechargeActivity.RechargeMenuHolder.onSecondClick(menu, view);
    }
}

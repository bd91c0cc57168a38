/*
 * Routes clicks on its view to RechargeMenuHolder.onFirstClick, passing the holder captured at
 * construction and the clicked view.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

public final class RechargeMenuFirstClickListener implements View.OnClickListener {
    public final RechargeActivity.RechargeMenuHolder menu;

    public RechargeMenuFirstClickListener(RechargeActivity.RechargeMenuHolder menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        RechargeActivity.RechargeMenuHolder.onFirstClick(menu, view);
    }
}

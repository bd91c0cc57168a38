/*
 * Receives each text change reported by MoneyTextWatcher and forwards the new text, unchanged, to
 * RechargeActivity.onAmountChanged with the captured activity.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.utils.MoneyTextWatcher;

public final class RechargeStringCallback implements MoneyTextWatcher.TextChangeListener {
    public final RechargeActivity activity;

    public RechargeStringCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(String text) {
        RechargeActivity.onAmountChanged(activity, text);
    }
}

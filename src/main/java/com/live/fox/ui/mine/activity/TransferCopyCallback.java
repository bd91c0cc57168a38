/*
 * Receives each text change from MoneyTextWatcher and forwards the new text, unchanged, to
 * RechargeNewFragment.onRateInput with the captured fragment.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.utils.MoneyTextWatcher;

public final class TransferCopyCallback implements MoneyTextWatcher.TextChangeListener {
    public final RechargeNewFragment activity;

    public TransferCopyCallback(RechargeNewFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(String text) {
        RechargeNewFragment.onRateInput(activity, text);
    }
}

/*
 * Holds two EditTexts and, on a click, passes the activity, both fields and the clicked view to
 * RechargeActivity.onInputClick.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

public final class RechargeInputClickListener implements View.OnClickListener {
    public final RechargeActivity activity;
    /**
     * The EditText objects themselves are kept, not their text, so the handler sees whatever is
     * typed at click time.
     */
    public final EditText amountInput;
    public final EditText remarkInput;

    public RechargeInputClickListener(RechargeActivity activity, EditText amountInput, EditText remarkInput) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.remarkInput = remarkInput;
    }

    @Override
    public void onClick(View v) {
        RechargeActivity.onInputClick(activity, amountInput, remarkInput, v);
    }
}

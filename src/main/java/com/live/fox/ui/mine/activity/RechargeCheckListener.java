/*
 * Routes RadioGroup checked-change events to RechargeActivity.onCheckChanged, adding the activity
 * kept in the field.
 */
package com.live.fox.ui.mine.activity;

import android.widget.RadioGroup;

public final class RechargeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RechargeActivity activity;

    public RechargeCheckListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Android passes -1 as checkedId when the selection is cleared, and that value is
        // forwarded as is.
        RechargeActivity.onCheckChanged(activity, group, checkedId);
    }
}

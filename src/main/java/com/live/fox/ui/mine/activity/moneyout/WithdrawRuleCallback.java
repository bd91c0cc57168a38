/*
 * Handles the withdraw-rule response for MoneyOutActivity. It first dismisses the activity's
 * loading dialog, then shows the rule text in a dialog on success or the server message in a toast
 * on failure.
 */
package com.live.fox.ui.mine.activity.moneyout;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.RuleBean;
import com.live.fox.utils.ToastUtils;

import app.dialog.CommonDialogFragment;

class WithdrawRuleCallback extends HttpCallback<RuleBean> {
    final MoneyOutActivity activity;

    WithdrawRuleCallback(MoneyOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, RuleBean data) {
        activity.dismissLoadingDialog();
        if (code == 200 && data != null) {
            final CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            // Back presses and outside taps cannot close the dialog, so the confirm button's
            // dismiss listener is the way out.
            commonDialogFragment.setCancelable(false);
            commonDialogFragment.setData(activity.getString(R.string.tixianguize), data.getContent(), activity.getString(R.string.queding), "",
                    view -> commonDialogFragment.dismiss(), null);
            commonDialogFragment.show(activity.getSupportFragmentManager(), "withdraw rule dialog");

        } else {
            ToastUtils.showToast(msg);
        }
    }
}

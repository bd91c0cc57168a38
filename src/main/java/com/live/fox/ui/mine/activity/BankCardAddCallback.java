/*
 * Handles the response to a submit request from RechargeNewFragment. On success it clears the
 * three USDT inputs and shows the fragment's submit dialog with cancel and see buttons; on failure
 * it shows the server message. Both buttons come back through static helpers to private methods
 * that close the dialog and empty the money input.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.ToastUtils;

class BankCardAddCallback extends HttpCallback<String> {

    final RechargeNewFragment fragment;

    BankCardAddCallback(RechargeNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, String data) {
        // The loading dialog is closed before branching, so it goes away on both success and
        // failure.
        fragment.dismissLoadingDialog();
        // Only code 200 counts as success; any other code shows msg as a toast.
        if (code == 200) {
            RechargeNewFragment.getUsdtAddressOrderEdit(fragment).getText().clear();
            RechargeNewFragment.getUsdtOrderNumberEdit(fragment).getText().clear();
            RechargeNewFragment.getUsdtPayAddressEdit(fragment).getText().clear();
            String msg2 = fragment.getString(R.string.tfCustom);
            // The fragment's single dialog instance is reused, so its buttons are set before it is
            // shown. Both listeners hold this callback, so their taps reach its private methods.
            RechargeNewFragment.getSubmitDialog(fragment).setButtons(null, msg2, fragment.getString(R.string.cancel), fragment.getString(R.string.see), new BankCancelClickListener(this), new BankConfirmClickListener(this));
            RechargeNewFragment.getSubmitDialog(fragment).show(fragment.getChildFragmentManager(), "bank dialog");
        } else {
            ToastUtils.showToast(msg);
        }
    }

    private void onCancelDismiss(View view) {
        RechargeNewFragment.getSubmitDialog(fragment).dismiss();
        RechargeNewFragment.getBackMoneyInput(fragment).setText(null);
    }

    private void onSeeDismiss(View view) {
        RechargeNewFragment.getSubmitDialog(fragment).dismiss();
        RechargeNewFragment.getBackMoneyInput(fragment).setText(null);
    }

    /**
     * Static bridge that lets the separate listener classes call the private method.
     */
    public static void handleCancelClick(final BankCardAddCallback callback, final View view) {
        callback.onCancelDismiss(view);
    }

    public static void handleSeeClick(final BankCardAddCallback callback, final View view) {
        callback.onSeeDismiss(view);
    }
}

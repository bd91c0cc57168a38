/*
 * Handles a submit response from RechargeNewFragment like the add flow, except that success clears
 * the inputs through resetBankInputs. Success shows the submit dialog with cancel and see buttons,
 * and failure shows the server message as a toast.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.ToastUtils;

class BankCardEditCallback extends HttpCallback<String> {

    final RechargeNewFragment fragment;

    BankCardEditCallback(RechargeNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, String data) {
        // Closed first so the loading dialog goes away whichever branch runs.
        fragment.dismissLoadingDialog();
        if (code == 200) {
            RechargeNewFragment.resetBankInputs(fragment);
            String msg2 = fragment.getString(R.string.tfCustom);
            // Uses the edit listener classes, which call back into this class instead of
            // BankCardAddCallback.
            RechargeNewFragment.getSubmitDialog(fragment).setButtons(null, msg2, fragment.getString(R.string.cancel), fragment.getString(R.string.see), new BankEditCancelClickListener(this), new BankEditConfirmClickListener(this));
            RechargeNewFragment.getSubmitDialog(fragment).show(fragment.getChildFragmentManager(), "bank dialog");
        } else {
            ToastUtils.showToast(msg);
        }
    }

    private void onCancelDismiss(View view) {
        RechargeNewFragment.getSubmitDialog(fragment).dismiss();
        RechargeNewFragment.getBackMoneyInput(fragment).setText(null);
    }

    /**
     * Does the same as onCancelDismiss: either button closes the dialog and empties the money
     * input.
     */
    private void onSeeDismiss(View view) {
        RechargeNewFragment.getSubmitDialog(fragment).dismiss();
        RechargeNewFragment.getBackMoneyInput(fragment).setText(null);
    }

    /**
     * Static bridge that BankEditCancelClickListener uses to reach the private method.
     */
    public static void handleCancelClick(final BankCardEditCallback callback, final View view) {
        callback.onCancelDismiss(view);
    }

    public static void handleSeeClick(final BankCardEditCallback callback, final View view) {
        callback.onSeeDismiss(view);
    }
}

/*
 * Turns a passed captcha into sending the SMS code: it starts the countdown, sends the code and
 * disables the code label on the UI thread, while captcha errors are shown as a toast.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.text.TextUtils;

import com.live.fox.utils.ToastUtils;
import captcha.CaptchaCallback;

class SendCodeCallback extends CaptchaCallback {

    /**
     * This reference gives access to the activity's package-private code label.
     */
    final AddUsdtActivity activity;

    SendCodeCallback(AddUsdtActivity activity) {
        super();
        this.activity = activity;
    }

    void startCodeFlow() {
        // The countdown starts before the send, and a failed send cancels it again.
        activity.startCountdown();
        activity.sendVerifyCode();
        activity.codeView.setEnabled(false);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void onValidate(String dartResult, String eHttpCaptcha, String aliResult) {
        if (!TextUtils.isEmpty(eHttpCaptcha)) {
            // The flow only continues when eHttpCaptcha is non-empty, and it runs on the UI thread
            // because it touches views and the timer.
            activity.runOnUiThread(() -> startCodeFlow());
        }
    }
}

/*
 * Handles the captcha result for a code request and holds the activity and phone it belongs to.
 * Errors show as a toast. A validation with a non-empty ticket runs a PhoneVerifyTask on the UI
 * thread. onCodeSent, reached through the static dispatch, starts the countdown, requests the code
 * and disables the get-code view.
 */
package com.live.fox.ui.mine.activity;

import android.text.TextUtils;
import captcha.CaptchaCallback;
import com.live.fox.utils.ToastUtils;

class SendCodeCallback extends CaptchaCallback {

    final PhoneVertifyActivity phoneActivity;
    final String phone;
    SendCodeCallback(PhoneVertifyActivity phoneActivity, String phone){
        this.phoneActivity = phoneActivity;
        this.phone = phone;
    }

    @Override
    public void onError(int i, String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void onValidate(String msg, String ticket, String s1) {
        // A null or empty ticket counts as not validated, and nothing happens.
        if(!TextUtils.isEmpty(ticket)){
           phoneActivity.runOnUiThread(new PhoneVerifyTask(this, phone));
        }
    }

    private void onCodeSent(String phone) {
        // The countdown starts before the request so that a failed send in sendPhoneCode has a
        // running timer to cancel.
        phoneActivity.startCountdown();
        phoneActivity.sendPhoneCode(phone);
        PhoneVertifyActivity.getCodeViewOf(phoneActivity).setEnabled(false);
    }

    public static void dispatch(SendCodeCallback callback, String phone) {
        callback.onCodeSent(phone);
    }
}

/*
 * Receives the captcha result for a code request and turns it into a send-code call. A non-empty
 * validate string goes to the UI thread through VerifyRunnable. That runnable calls back into
 * submitVerifiedCode, which builds a RegisterEntity and passes it to
 * LoginViewModel.submitRegister.
 */
package com.live.fox.ui.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.utils.AppInfoUtils;
import com.live.fox.utils.ToastUtils;

import captcha.CaptchaCallback;
import captcha.CaptchaManager;

class VerifyCallback extends CaptchaCallback {
    final LoginViewModel loginViewModel;
    final View view;
    final int verifyType;

    VerifyCallback(LoginViewModel loginViewModel, View view, int i) {
        this.loginViewModel = loginViewModel;
        this.view = view;
        this.verifyType = i;
    }

    public static void dispatchValidated(VerifyCallback callback, int verifyType, String code) {
        callback.submitVerifiedCode(verifyType, code);
    }

    @Override
    public void onError(int i, String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void onValidate(String str, String str2, String str3) {
        // Empty validate strings are ignored; the view's context has to be an Activity because of
        // this cast.
        if (!TextUtils.isEmpty(str2)) {
            ((Activity) this.view.getContext()).runOnUiThread(new VerifyRunnable(this, this.verifyType,
                    str2));
        }
    }

    /**
     * The type field carries the 1 or 3 chosen by the view model's send method.
     */
    private void submitVerifiedCode(int verifyType, String code) {
        RegisterEntity entity = new RegisterEntity();
        entity.setName(loginViewModel.getPhone().getValue());
        entity.setType(String.valueOf(verifyType));
        entity.setVerification(CaptchaManager.getInstance().getVerification());
        entity.setVerify(code);
        entity.setVersion(AppInfoUtils.getVersionName());

        loginViewModel.submitRegister(entity);
    }
}

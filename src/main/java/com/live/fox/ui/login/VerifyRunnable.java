/*
 * Runnable posted to the UI thread that forwards a captcha result to VerifyCallback for
 * submission.
 */
package com.live.fox.ui.login;

public final class VerifyRunnable implements Runnable {
    public final VerifyCallback callback;
    public final int verifyType;
    public final String code;

    public VerifyRunnable(VerifyCallback callback, int verifyType, String code) {
        this.callback = callback;
        this.verifyType = verifyType;
        this.code = code;
    }

    @Override
    public final void run() {
        // Runs on the UI thread, so the LiveData updates in submitRegister happen there.
        VerifyCallback.dispatchValidated(this.callback, this.verifyType, this.code);
    }

}

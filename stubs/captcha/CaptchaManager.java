// Stand-in for the outside captcha service shown before an SMS code is requested. No service is
// reached: a plain dialog asks the user to confirm, and only that tap reports success with a fresh
// validate ticket; Cancel reports an error. verify, startVerify, startCaptcha and showCaptcha are the
// names the callers use for the same step.
package captcha;

import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public final class CaptchaManager {
    private static final CaptchaManager INSTANCE = new CaptchaManager();

    private String verification = "";
    private String validate = "";

    public static CaptchaManager getInstance() {
        return INSTANCE;
    }

    public void verify(String tag, Context context, CaptchaCallback callback) {
        verification = UUID.randomUUID().toString();
        new AlertDialog.Builder(context)
                .setTitle("Security check")
                .setMessage("Tap Verify to continue")
                .setCancelable(false)
                .setPositiveButton("Verify", (dialog, which) -> callback.onValidate("true", UUID.randomUUID().toString(), "ok"))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onError(-1, "Verification cancelled"))
                .show();
    }

    public void startVerify(String tag, Context context, CaptchaCallback callback) {
        verify(tag, context, callback);
    }

    public void startCaptcha(String tag, Context context, CaptchaCallback callback) {
        verify(tag, context, callback);
    }

    public void showCaptcha(String tag, Context context, CaptchaCallback callback) {
        verify(tag, context, callback);
    }

    /** The id of the captcha last shown. */
    public String getVerification() {
        return verification;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}

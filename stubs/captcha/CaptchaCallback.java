// Stand-in for the outside captcha service's callback (see CaptchaManager): onValidate gets the
// result, the validate ticket (empty when the check failed) and a message; onError a code and a message.
package captcha;

public abstract class CaptchaCallback {
    public abstract void onValidate(String result, String validate, String msg);

    public abstract void onError(int code, String msg);
}

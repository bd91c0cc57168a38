/*
 * Drives phone registration through LiveData the screen observes. sendCode checks the number, runs
 * a captcha and requests a code, and a successful request starts a 180-second countdown.
 * checkVerifyCode moves to the ModifyUserinfo page once the code is accepted. validateAndSubmit
 * checks nickname and passwords, then calls submitRegistration at once, or leaves it to
 * uploadIcon's callback through pendingSubmit while an upload is running. A successful
 * registration stores the token and calls registerAccount, which fetches and saves the user
 * profile. The register, user-info, code-check and code-send requests carry the tag
 * "RegistViewModel", which onCleared passes to OkGoHelper.cancelTag.
 */
package app.country;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.ModifyUserInfoActivity;
import com.live.fox.ui.mine.activity.AccountAndSafeActivity;
import com.live.fox.ui.mine.activity.kefu.ServicesActivity;
import com.live.fox.utils.AppInfoUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.RegistReporter;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;
import com.luck.picture.lib.entity.LocalMedia;

import com.live.fox.common.ApiCallback;

import api.client.ApiClient;
import api.client.RegisterApi;

import app.livechat.PhoneNumbers;
import app.options.AnalyticsSdk;
import app.startup.StartupManager;
import app.user.EventTracker;
import app.user.UserManager;

import captcha.CaptchaCallback;
import captcha.CaptchaManager;

import app.config.AppConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class RegisterViewModel extends AndroidViewModel {

    private MutableLiveData<String> titleData = new MutableLiveData<>();
    private MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>();
    private MutableLiveData<String> countdownText = new MutableLiveData<>();
    private MutableLiveData<Boolean> countdownFinished = new MutableLiveData<>();
    private MutableLiveData<LoginPageType> pageType = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> accountData = new MutableLiveData<>();
    private MutableLiveData<String> phoneData = new MutableLiveData<>();
    private MutableLiveData<String> emailData = new MutableLiveData<>();
    private MutableLiveData<Integer> loginType = new MutableLiveData<>();
    private MutableLiveData<String> verifyCode = new MutableLiveData<>();
    private MutableLiveData<String> newPassword = new MutableLiveData<>();
    private MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    private MutableLiveData<String> nickname = new MutableLiveData<>();
    /**
     * Set true when a request or a waiting submit begins and set false in each request callback,
     * so it stays true from validateAndSubmit until the upload or registration finishes.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set true only by registerAccount, after the fetched user has been saved.
     */
    private MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public MutableLiveData<String> tipData = new MutableLiveData<>();
    /** The dialling code shown beside the phone field. */
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    /**
     * One timer is reused: postRegister starts it on success and cancels it on failure.
     */
    VerifyCountdownTimer countdownTimer = new VerifyCountdownTimer();
    /**
     * Must be set through setSelectedMedia before uploadIcon runs, which reads it without a null
     * check.
     */
    LocalMedia selectedMedia;
    /**
     * Set by validateAndSubmit once every check passes; tells uploadIcon's success callback to go
     * on to submitRegistration, and is cleared on upload failure or timeout.
     */
    boolean pendingSubmit = false;
    /**
     * True from the start of uploadIcon until its callback ends; validateAndSubmit reads it to
     * decide between submitting now and waiting.
     */
    boolean uploading = false;
    /**
     * When true, handleTimeout returns without touching any state.
     */
    boolean requestPending = false;
    private WeakReference<Context> contextRef;
    /**
     * Empty until an upload succeeds; sent as the avatar URL in every registration request.
     */
    String iconUrl = "";
    /**
     * Passed to the register request; stays 1 unless setRegisterType changes it.
     */
    int registerType = 1;
    /**
     * Set by switchLoginPage and again by updateTitleForPage for every page except ModifyUserinfo.
     */
    private LoginPageType currentPage;
    private LoginPageType pendingPage;

    public RegisterViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        new HashMap<>();
        new Handler(this::handleTimeout);
    }

    /**
     * Clears both upload flags and loading, then posts the networkBad string to errorMessage.
     * Returning false leaves the message to the Handler's own handling as well.
     */
    private boolean handleTimeout(Message msg) {
        if (requestPending) {
            return false;
        }
        LogUtils.w("onFailure");
        uploading = false;
        pendingSubmit = false;

        loading.setValue(false);
        String error = contextRef.get().getString(R.string.networkBad);
        errorMessage.setValue(error);
        return false;
    }


    /**
     * Precondition: selectedMedia must be set. When isCompressed() is true, getCompressPath() is
     * used and its size is logged in KB; otherwise getPath() is used.
     */
    public void uploadIcon(Context context) {
        uploading = true;
        String filePath = "";
        if (selectedMedia.isCompressed()) {
            LogUtils.w("compress image result:" + new File(selectedMedia.getCompressPath()).length() / 1024 + "k");
            filePath = selectedMedia.getCompressPath();
        } else {
            filePath = selectedMedia.getPath();
        }

        // The result arrives in one of two callbacks. Both failure paths reset uploading,
        // pendingSubmit and loading together, so a failed upload never leaves a submit waiting.
        ApiClient.getInstance().uploadUserIcon(false, filePath, "1", new ApiCallback<UploadUserIconBean>() {
            @Override
            public void onFailure(String errText) {
                super.onFailure(errText);
                uploading = false;
                pendingSubmit = false;
                getLoading().setValue(false);
            }

            @Override
            public void onResult(int code, String message, UploadUserIconBean data) {
                if (code != 200) {
                    ToastUtils.showToast(message);
                    uploading = false;
                    pendingSubmit = false;
                    getLoading().setValue(false);
                    return;
                }
                iconUrl = data.getFilePath();
                if (!iconUrl.startsWith("http")) {
                    iconUrl = "https://" + iconUrl;
                }
                // If the user pressed submit during the upload, registration goes on now with the
                // new iconUrl. Otherwise loading is cleared and the URL waits for a later submit.
                if (pendingSubmit) {
                    uploading = false;
                    submitRegistration(context);
                } else {
                    uploading = false;
                    pendingSubmit = false;
                    getLoading().setValue(false);
                }
            }
        });
    }

    /**
     * changePage may overwrite currentPage through updateTitleForPage. loginType then receives the
     * length PhoneNumbers expects for this number.
     */
    public void switchLoginPage(LoginPageType type, String phonenumber, Context context) {
        currentPage = type;
        phoneData.setValue(phonenumber);

        LogUtils.w(type.toString() + ", " + phonenumber);
        changePage(type, phonenumber, context);
        int phoneType = PhoneNumbers.Companion.expectedLength(phonenumber);
        if (EventTracker.getSideCode() == "0") {
            loginType.setValue(phoneType);
        } else {
            loginType.setValue(phoneType);
        }

    }

    /**
     * Hands the number currently in phoneData to the mode-select screen under KEY_PHONE.
     */
    public void openLoginModeSelect(View view) {
        Intent intent = new Intent(view.getContext(),LoginModeSelActivity.class);
        intent.putExtra(LoginModeSelActivity.KEY_PHONE, getPhone().getValue());
        view.getContext().startActivity(intent);
    }

    public void onTextChanged(String text) {
    }

    public void openServices(View view) {
        Intent aboutAppIntent = new Intent(view.getContext(), ServicesActivity.class);
        view.getContext().startActivity(aboutAppIntent);
    }

    public void setSelectedMedia(LocalMedia mediaResult) {
        this.selectedMedia = mediaResult;
    }

    public void setRegisterType(int type) {
        registerType = type;
    }

    /**
     * Sends phone, confirmPassword as the password, iconUrl, registerType, nickname and the invite
     * code. A 200 response with data is parsed as JSON. sideCode, defaulting to "0", is stored
     * before the token is checked, so it is kept even when the token is missing. An empty token
     * posts tokenFail and stops. Register analytics fire only when analytics are on and an invite
     * code exists. Otherwise the token is stored and registerAccount loads the profile.
     */
    public void submitRegistration(Context context) {
        RegisterApi.getInstance().register("RegistViewModel", phoneData.getValue(), confirmPassword.getValue()
                , iconUrl, registerType, nickname.getValue(), EventTracker.getInviteCode(), new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        try {
                            // Loading is cleared before anything can throw, so every outcome,
                            // including a parse error caught below, ends with it false.
                            getLoading().setValue(false);
                            if (data != null && code == 200) {
                                JSONObject jsonObject = new JSONObject(data);
                                String token = jsonObject.optString("token", "");
                                String sideCode = jsonObject.optString("sideCode", "0");
                                EventTracker.setSideCode(sideCode);
                                if (StringUtils.isEmpty(token)) {
                                    getErrorMessage().setValue(context.getString(R.string.tokenFail));
                                    return;
                                }
                                if (!AppConfig.isAnalyticsOff && !StringUtils.isEmpty(EventTracker.getInviteCode())) {
                                    AnalyticsSdk.trackRegister();
                                }
                                EventTracker.setToken(token);
                                registerAccount(context);
                            } else {
                                getErrorMessage().setValue(msg);
                            }
                        } catch (Exception e) {
                            // A JSON parse error lands here and posts no message.
                            e.getStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        OkGoHelper.getInstance().cancelTag("RegistViewModel");
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Fetches the user with id -1L. On code 200 it saves the user, flags loginSuccess, reports the
     * registration and refreshes, then initialises, the SDKs. On any other code the user manager
     * is logged out before the error is shown. Code 993 shows the accountStop string instead of
     * the server message.
     */
    public void registerAccount(Context context) {
        loading.setValue(true);
        ApiClient.getInstance().getUserInfo("RegistViewModel", -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    getLoading().setValue(false);
                    UserManager.getInstance().saveUser(data);
                    getLoginSuccess().setValue(true);
                    RegistReporter.getInstance().reportRegist(false, data);
                    StartupManager.getInstance().refreshSdk(context);
                    StartupManager.getInstance().initSdk(context);
                    StartupManager.installSource();
                } else {
                    UserManager.getInstance().logout();
                    getLoading().setValue(false);
                    if (code == 993) {
                        getErrorMessage().setValue(context.getString(R.string.accountStop));
                    } else {
                        getErrorMessage().setValue(msg);
                    }
                }
            }
        });
    }

    public MutableLiveData<String> getAccount() {
        return accountData;
    }

    public MutableLiveData<String> getEmail() {
        return emailData;
    }

    /**
     * The title is updated before phoneData is set. For ModifyUserinfo, updateTitleForPage starts
     * the activity with the phone value held before this call's setValue.
     */
    public void changePage(LoginPageType type, String phonenumber, Context context) {
        LogUtils.w("changePage==" + type);
        updateTitleForPage(type, context);
        phoneData.setValue(phonenumber);
        pageType.setValue(type);
    }

    /**
     * The check is refused with a toast while CommonApp.isAppReady is true. Code 15218 shows the
     * server message and opens the account-and-safety screen 1000 ms later on the anchor view.
     * Data equal to "1" moves to ModifyUserinfo, and anything else posts msg as an error.
     */
    public void checkVerifyCode(View anchor) {
        if (CommonApp.isAppReady) {
            ToastUtils.showToast(getApplication().getString(R.string.common_error_hint));
            return;
        }
        loading.setValue(true);
        RegisterApi.getInstance().checkCode("RegistViewModel", phoneData.getValue(), verifyCode.getValue(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                getLoading().setValue(false);
                if (code == 15218) {
                    ToastUtils.showToast(msg);
                    anchor.postDelayed(() -> openAccountAndSafe(anchor), 1000L);
                } else {
                    if (data != null && data.equals("1")) {
                        changePage(LoginPageType.ModifyUserinfo, getPhone().getValue(), anchor.getContext());
                    } else {
                        getErrorMessage().setValue(msg);
                    }

                }
            }
            private void openAccountAndSafe(View view) {
                AccountAndSafeActivity.startWithFlag(view.getContext(), true);
            }
        });
    }

    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    public MutableLiveData<Boolean> getAgreementChecked() {
        return agreementChecked;
    }

    /**
     * Requests a code of type 1.
     */
    public void sendCode(View view) {
        sendRegisterCode(view, 1);
    }

    /**
     * An invalid number only shows a toast; no captcha runs. After the captcha, an empty w value
     * drops the request with no message. The view's context must be an Activity, because the
     * result is cast to one to get back onto the UI thread.
     */
    private void sendRegisterCode(View view, int type) {
        if (PhoneNumbers.Companion.isInvalidNumber(phoneData.getValue())) {
            ToastUtils.showToast(view.getContext().getString(R.string.telWrongInput));
            return;
        }
        CaptchaManager.getInstance().verify("RegistViewModel", view.getContext(), new CaptchaCallback() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onValidate(String c, String w, String rid) {
                if (!TextUtils.isEmpty(w)) {
                    ((Activity) view.getContext()).runOnUiThread(() -> {
                        submitRegisterEntity(type, w);
                    });
                }
            }

            // The entity combines the phone as name, the type as text, CaptchaManager's
            // verification value, the captcha token and the app version name.
            private void submitRegisterEntity(int pageType, String token) {
                RegisterEntity entity = new RegisterEntity();
                entity.setName(getPhone().getValue());
                entity.setType(String.valueOf(pageType));
                entity.setVerification(CaptchaManager.getInstance().getVerification());
                entity.setVerify(token);
                entity.setVersion(AppInfoUtils.getVersionName());
                postRegister(entity);
            }
        });
    }

    /**
     * On a non-200 code the timer is cancelled and onFinish is called directly, so
     * countdownFinished becomes true at once and the error is posted. On 200, start runs the
     * countdown from its full length.
     */
    public void postRegister(RegisterEntity entity) {
        RegisterApi.getInstance().sendCode("RegistViewModel", entity, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.w(data);
                }
                if (code != 200) {
                    countdownTimer.cancel();
                    countdownTimer.onFinish();
                    getErrorMessage().setValue(msg);
                } else {
                    countdownTimer.start();
                }
            }
        });
    }

    /**
     * Each tick posts false to countdownFinished and the remaining whole seconds, e.g. 65400 ms
     * shows "65S". onFinish posts true.
     */
    class VerifyCountdownTimer extends CountDownTimer {

        public VerifyCountdownTimer() {
            super(180000, 1000); // 总时长180秒，间隔1秒
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCountdownFinished().setValue(false);
            long seconds = millisUntilFinished / 1000;
            getCountdownText().setValue(seconds + "S");
        }

        @Override
        public void onFinish() {
            getCountdownFinished().setValue(true);
        }
    }

    public MutableLiveData<Boolean> getCountdownFinished() {
        return countdownFinished;
    }

    public MutableLiveData<String> getCountdownText() {
        return countdownText;
    }

    public LoginPageType getPendingPage() {
        return pendingPage;
    }

    public LoginPageType getCurrentPage() {
        return currentPage;
    }

    /**
     * Each listed page records itself in currentPage and sets its title string. ModifyUserinfo
     * instead starts ModifyUserInfoActivity with the current phone and leaves currentPage and the
     * title unchanged. A type not listed changes nothing.
     */
    public void updateTitleForPage(LoginPageType type, Context context) {
        switch (type) {
            case LoginByPhone:
                currentPage = LoginPageType.LoginByPhone;
                titleData.setValue(context.getString(R.string.loing_title_create_account));
                break;
            case LoginByPwd:
                currentPage = LoginPageType.LoginByPwd;
                titleData.setValue(context.getString(R.string.login_title_message));
                break;
            case ResetPwd:
                currentPage = LoginPageType.ResetPwd;
                titleData.setValue(context.getString(R.string.login_title_password));
                break;
            case SetPwd:
                currentPage = LoginPageType.SetPwd;
                titleData.setValue(context.getString(R.string.noSetPassword));
                break;
            case ModifyPwd:
                currentPage = LoginPageType.ModifyPwd;
                titleData.setValue(context.getString(R.string.password_change));
                break;
            case ModifyUserinfo:
                ModifyUserInfoActivity.start(context, phoneData.getValue());
                break;
        }
    }

    public MutableLiveData<Integer> getLoginType() {
        return loginType;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData<String> getNickname() {
        return nickname;
    }

    public MutableLiveData<String> getVerifyCode() {
        return verifyCode;
    }

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> getPhone() {
        return phoneData;
    }

    /**
     * The checks run in order and the first failure posts its message and returns. The nickname
     * must be 1–12 characters, so 13 fails. Both passwords must be 6–12 characters ("abc12" fails,
     * "abc123" passes) and equal. Only newPassword is tested as alphanumeric, which covers both
     * since they match. When all checks pass, pendingSubmit is set: with no upload running it
     * submits now; otherwise it only shows loading and uploadIcon's callback submits.
     */
    public void validateAndSubmit(View view){
        String nick = nickname.getValue();
        if(StringUtils.isEmpty(nick)){
            errorMessage.setValue(view.getContext().getString(R.string.nicknameFull));
            return;
        }

        if(nick.length() > 12){
            errorMessage.setValue(view.getContext().getString(R.string.nicknameLong));
            return;
        }

        if(TextUtils.isEmpty(newPassword.getValue())){
            errorMessage.setValue(view.getContext().getString(R.string.newPassword));
            return;
        }

        if(newPassword.getValue()!=null && (newPassword.getValue().length()<6 || newPassword.getValue().length()>12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }

        if(TextUtils.isEmpty(confirmPassword.getValue())){
            errorMessage.setValue(view.getContext().getString(R.string.pinputPassword));
            return;
        }

        if(confirmPassword.getValue()!=null && (confirmPassword.getValue().length()<6 || confirmPassword.getValue().length()>12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }

        if(!newPassword.getValue().equals(confirmPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.login_password_hint_different));
            return;
        }

        if(!NumberFormats.isAlphanumeric(newPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.long_account_password_rule));
            return;
        }

        pendingSubmit = true;
        if (!uploading) {
            loading.setValue(true);
            submitRegistration(view.getContext());
        } else {
            loading.setValue(true);
        }
    }

}

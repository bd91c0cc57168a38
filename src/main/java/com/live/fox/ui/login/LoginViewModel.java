/*
 * Drives the phone login, registration and password-reset screens: it holds the form fields and
 * status flags as LiveData, checks input locally, and calls the register and user APIs. Sending a
 * code first goes through a captcha check via VerifyCallback and VerifyRunnable. Only after that
 * does submitRegister ask the server for the code and start a three-minute countdown. Registration
 * may have to wait for an avatar upload, and loginPending and uploading decide which call finishes
 * it. A successful register stores the token, and then login fetches and saves the user.
 */
package com.live.fox.ui.login;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.options.AnalyticsSdk;
import api.client.ApiClient;
import api.client.RegisterApi;
import com.live.fox.common.ApiCallback;
import captcha.CaptchaManager;
import app.config.AppConfig;
import app.livechat.PhoneNumbers;
import app.startup.StartupManager;
import app.user.EventTracker;
import app.user.UserManager;

import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.RegistReporter;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.okgo.OkGoHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor and reused, so starting and cancelling it again restarts the
     * same 180-second window.
     */
    CodeCountdownTimer countdownTimer;
    private WeakReference<Context> contextRef;
    /**
     * The page the UI should show; changePage sets it last, after the title and phone have been
     * updated.
     */
    private MutableLiveData<LoginPageType> pageLiveData = new MutableLiveData<>();
    private MutableLiveData<String> title = new MutableLiveData<>();
    private MutableLiveData<String> subtitle;
    private MutableLiveData<String> phone;
    /**
     * Whole seconds left in the countdown, written on each tick.
     */
    private MutableLiveData<String> countdownText = new MutableLiveData<>();
    /**
     * True once the countdown finishes or a code request fails, false while the countdown is
     * ticking.
     */
    private MutableLiveData<Boolean> countdownVisible = new MutableLiveData<>();
    private MutableLiveData<String> password;
    private MutableLiveData<String> confirmPassword;
    private MutableLiveData<String> verifyCode;
    private MutableLiveData<Boolean> codeVerified;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<Boolean> loginSuccess;
    /**
     * Set true after a successful resetPassword response, whatever the current page is.
     */
    private MutableLiveData<Boolean> resetSuccess = new MutableLiveData<>();
    private MutableLiveData<String> hintText;
    private MutableLiveData<String> nickname;
    // 页面当前状态
    private LoginPageType currentPage;
    /**
     * Assigned only when switching to ModifyUserinfo, and then holds the page shown before it.
     */
    private LoginPageType previousPage;
    /**
     * Set by a submitRegistration that passes validation; if an avatar upload is still running,
     * the upload's success path sees this flag and registers instead.
     */
    boolean loginPending = false;
    /**
     * True from the start of uploadAvatar until its callback ends; while it is set,
     * submitRegistration only shows loading and leaves registration to the upload callback.
     */
    boolean uploading = false;
    /**
     * onNetworkTimeout only resets state while this is false.
     */
    boolean connected = false;
    /**
     * Starts empty and is sent to register as is unless an upload finishes first; a finished
     * upload replaces it with a full URL.
     */
    String avatarUrl = "";
    LocalMedia selectedMedia;
    /**
     * Passed unchanged to the register call; setLoginType replaces the default of 1.
     */
    int loginType = 1;

    /**
     * Fields not created at their declaration are created here, so every LiveData getter returns
     * an object once construction ends.
     */
    public LoginViewModel(@NonNull Application application) {
        super(application);

        // 以下几个对象创建后未被引用
        new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
        phone = new MutableLiveData<>();
        confirmPassword = new MutableLiveData<>();
        verifyCode = new MutableLiveData<>();
        nickname = new MutableLiveData<>();
        codeVerified = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        loginSuccess = new MutableLiveData<>();
        hintText = new MutableLiveData<>();
        password = new MutableLiveData<>();
        countdownTimer = new CodeCountdownTimer();
        new HashMap<>();
        new Handler(this::onNetworkTimeout);

    }

    /**
     * Handler callback that, while connected is false, clears both the upload and pending-login
     * flags, stops loading and posts the bad-network message; returning false lets the Handler go
     * on to its own handleMessage.
     */
    private boolean onNetworkTimeout(Message msg) {
        if (!connected) {
            LogUtils.w("onFailure");
            uploading = false;
            loginPending = false;
            loading.setValue(false);
            errorMessage.setValue(contextRef.get().getString(R.string.networkBad));
        }
        return false;
    }

    /**
     * Records the page and seeds the phone field with the country code; changePage then repeats
     * the phone update and sets the title and page LiveData.
     */
    public void openPage(LoginPageType pageType, String countryCode, Context context) {
        currentPage = pageType;
        phone.setValue(countryCode);
        LogUtils.w(pageType.toString() + ", " + countryCode);
        changePage(pageType, countryCode, context);
    }

    public MutableLiveData<LoginPageType> getPageLiveData() {
        return pageLiveData;
    }

    public LoginPageType getCurrentPage() {
        return currentPage;
    }

    public LoginPageType getPreviousPage() {
        return previousPage;
    }

    /**
     * Type 1 travels through the captcha callback into the RegisterEntity type field;
     * sendResetCode uses 3 for the same flow.
     */
    public void sendVerifyCode(View view) {
        requestVerifyCode(view, 1);
    }

    public void sendResetCode(View view) {
        requestVerifyCode(view, 3);
    }

    /**
     * An invalid phone is rejected with a toast before any captcha is shown; a passed captcha
     * lands in VerifyCallback, which ends in submitRegister.
     */
    private void requestVerifyCode(View view, int codeType) {
        if (PhoneNumbers.Companion.isInvalidNumber(phone.getValue())) {
            ToastUtils.showToast(view.getContext().getString(R.string.telWrongInput));
            return;
        }

        // 启动验证码校验
        CaptchaManager.getInstance().startVerify("LoginViewModel", view.getContext(), new VerifyCallback(this, view, codeType));
    }

    /**
     * Runs after registerAccount has stored a token; it requests user info (passing -1L) and turns
     * the response into loginSuccess or errorMessage.
     */
    public void login(Context context) {
        loading.setValue(true);
        ApiClient.getInstance().getUserInfo("LoginViewModel", -1L, new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String data) {
                // The user is saved before loginSuccess is set; registration reporting and the
                // StartupManager calls run only on this path.
                if (code == 200) {
                    loading.setValue(false);
                    UserManager.getInstance().saveUser(data);
                    loginSuccess.setValue(true);
                    RegistReporter.getInstance().reportRegist(false, data);
                    StartupManager.getInstance().refreshSdk(context);
                    StartupManager.getInstance().initSdk(context);
                    StartupManager.installSource();
                } else {
                    // Any non-200 response logs the user out; code 993 shows the account-stopped
                    // string, and every other code shows the server message.
                    UserManager.getInstance().logout();
                    loading.setValue(false);
                    if (code == 993) {
                        errorMessage.setValue(context.getString(R.string.accountStop));
                    } else {
                        errorMessage.setValue(msg);
                    }
                }
            }
        });
    }


    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> getVerifyCode() {
        return verifyCode;
    }

    public MutableLiveData<Boolean> getCodeVerified() {
        return codeVerified;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData<Boolean> getResetSuccess() {
        return resetSuccess;
    }

    public MutableLiveData<Boolean> getCountdownVisible() {
        return countdownVisible;
    }

    public MutableLiveData<String> getCountdownText() {
        return countdownText;
    }

    public MutableLiveData<String> getHintText() {
        return hintText;
    }

    public MutableLiveData<String> getNickname() {
        return nickname;
    }

    public CodeCountdownTimer getCountdownTimer() {
        return countdownTimer;
    }

    /**
     * Checks run in order and stop at the first failure: nickname present and at most 12
     * characters, password 6 to 12 characters, confirmation 6 to 12 characters, both equal, and
     * password alphanumeric per NumberFormats. For example, a 5-character password such as abc12
     * fails with passworda before the confirmation is looked at.
     */
    public void submitRegistration(View view) {
        String nicknameStr = nickname.getValue();
        if (StringUtils.isEmpty(nicknameStr)) {
            errorMessage.setValue(view.getContext().getString(R.string.nicknameFull));
            return;
        }

        if (nicknameStr.length() > 12) {
            errorMessage.setValue(view.getContext().getString(R.string.nicknameLong));
            return;
        }

        if (TextUtils.isEmpty(password.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.newPassword));
            return;
        }
        if (password.getValue() != null
                && (password.getValue().length() < 6 || password.getValue().length() > 12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.pinputPassword));
            return;
        }

        if (confirmPassword.getValue() != null
                && (confirmPassword.getValue().length() < 6
                || confirmPassword.getValue().length() > 12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }

        // password is non-null here because TextUtils.isEmpty already returned true for null
        // above.
        if (!password.getValue().equals(confirmPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.login_password_hint_different));
            return;
        }

        if (!NumberFormats.isAlphanumeric(password.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.long_account_password_rule));
            return;
        }

        // Both branches show loading, but only the idle branch registers now; otherwise the
        // running uploadAvatar call registers when its upload succeeds and sees loginPending.
        loginPending = true;
        if (!uploading) {
            loading.setValue(true);
            registerAccount(view.getContext());
        } else {
            loading.setValue(true);
        }
    }

    /**
     * Applies the same password rules as submitRegistration, plus a valid phone and a non-empty
     * code. It makes no network call and only sets codeVerified.
     */
    public void verifyResetForm(View view) {
        if (PhoneNumbers.Companion.isInvalidNumber(phone.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.telWrongInput));
            return;
        }

        if (TextUtils.isEmpty(verifyCode.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.enter_verification_code));
            return;
        }

        if (TextUtils.isEmpty(password.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.newPassword));
            return;
        }
        if (password.getValue() != null
                && (password.getValue().length() < 6 || password.getValue().length() > 12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.pinputPassword));
            return;
        }

        if (confirmPassword.getValue() != null
                && (confirmPassword.getValue().length() < 6
                || confirmPassword.getValue().length() > 12)) {
            errorMessage.setValue(view.getContext().getString(R.string.passworda));
            return;
        }


        if (!password.getValue().equals(confirmPassword.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.login_password_hint_different));
            return;
        }

        if (!NumberFormats.isAlphanumeric(password.getValue())) {
            errorMessage.setValue(view.getContext().getString(R.string.long_account_password_rule));
            return;
        }

        codeVerified.setValue(true);
    }

    public void onTextChanged(String text) {
    }

    public void setSelectedMedia(LocalMedia localMedia) {
        selectedMedia = localMedia;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Sends confirmPassword as the password, which validation has already made equal to password.
     * A 200 with data is parsed as JSON and sideCode is stored, defaulting to "0". An empty token
     * stops with tokenFail; otherwise the token is stored and login fetches the user.
     */
    public void registerAccount(Context context) {
        RegisterApi.getInstance().register("LoginViewModel", phone.getValue(), confirmPassword.getValue(),
                avatarUrl, loginType, nickname.getValue(), EventTracker.getChannelCode(),
                new HttpCallback<String>() {
                    @Override
                    public void onResponse(int code, String msg, String data) {
                        try {
                            loading.setValue(false);
                            if (data != null && code == 200) {
                                JSONObject jsonObject = new JSONObject(data);
                                String token = jsonObject.optString("token", "");
                                EventTracker.setSideCode(jsonObject.optString("sideCode", "0"));
                                if (StringUtils.isEmpty(token)) {
                                    errorMessage.setValue(context.getString(R.string.tokenFail));
                                    return;
                                }

                                // Registration is tracked in analytics only when the build is not
                                // a debug build and a channel code exists.
                                if (!AppConfig.isDebug && !StringUtils.isEmpty(EventTracker.getChannelCode())) {
                                    AnalyticsSdk.trackRegister();
                                }

                                EventTracker.setToken(token);
                                login(context);
                            } else {
                                errorMessage.setValue(msg);
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels pending requests made with the tag that the register, code-check, reset and
     * send-code calls here use.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // 销毁时取消本页面标签下的请求
        OkGoHelper.getInstance().cancelTag("LoginViewModel");
    }

    /**
     * setSelectedMedia must run first, because selectedMedia is read without a null check. The
     * compressed file is used when there is one, and its size is logged in KB, so 204800 bytes
     * logs 200k.
     */
    public void uploadAvatar(Context context) {
        uploading = true;
        String realPath;
        if (selectedMedia.isCompressed()) {
            LogUtils.w("compress image result:" + new File(selectedMedia.getCompressPath()).length() / 1024 + "k");
            realPath = selectedMedia.getCompressPath();
        } else {
            realPath = selectedMedia.getPath();
        }
        // Every failure path clears both flags and loading, so a registration queued through
        // loginPending is dropped and has to be submitted again.
        ApiClient.getInstance().uploadImage(false, realPath, "1", new ApiCallback<UploadUserIconBean>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                uploading = false;
                loginPending = false;
                loading.setValue(false);
            }

            @Override
            public void onResponse(int code, String msg, UploadUserIconBean data) {
                if (code != 200) {
                    uploading = false;
                    loginPending = false;
                    loading.setValue(false);
                    ToastUtils.showToast(msg);
                    return;
                }
                avatarUrl = data.getFilePath();
                if (!avatarUrl.startsWith("http")) {
                    avatarUrl = "https://" + avatarUrl;
                }
                // If submitRegistration ran during the upload, registration continues now with the
                // new avatarUrl; uploading is cleared first so a later submit is not held back.
                if (loginPending) {
                    uploading = false;
                    registerAccount(context);
                } else {
                    uploading = false;
                    loginPending = false;
                    loading.setValue(false);
                }
            }
        });
    }

    /**
     * The title and currentPage are updated before pageLiveData, so observers of the page see the
     * matching title and page state.
     */
    public void changePage(LoginPageType pageType, String countryCode, Context context) {
        LogUtils.w("changePage==" + pageType);
        updatePageTitle(pageType, context);
        phone.setValue(countryCode);
        pageLiveData.setValue(pageType);
    }

    /**
     * Keeps currentPage in step with the page shown. Only ModifyUserinfo first saves the old page
     * in previousPage. A page type not listed leaves the title and currentPage unchanged.
     */
    public void updatePageTitle(LoginPageType pageType, Context context) {
        switch (pageType) {
            case LoginByPhone:
                currentPage = LoginPageType.LoginByPhone;
                title.setValue(context.getString(R.string.loing_title_create_account));
                break;
            case LoginByPwd:
                currentPage = LoginPageType.LoginByPwd;
                title.setValue(context.getString(R.string.login_title_message));
                break;
            case ResetPwd:
                currentPage = LoginPageType.ResetPwd;
                title.setValue(context.getString(R.string.login_title_password));
                break;
            case SetPwd:
                currentPage = LoginPageType.SetPwd;
                title.setValue(context.getString(R.string.noSetPassword));
                break;
            case ModifyPwd:
                currentPage = LoginPageType.ModifyPwd;
                title.setValue(context.getString(R.string.password_change));
                break;
            case ModifyUserinfo:
                previousPage = currentPage;
                currentPage = LoginPageType.ModifyUserinfo;
                title.setValue(context.getString(R.string.improveInformation));
                break;
        }
    }

    /**
     * Success depends only on the response data being "1", not on the code; it then moves to
     * ModifyUserinfo, which records the current page as previousPage.
     */
    public void checkVerifyCode(View view) {
        loading.setValue(true);
        // 验证验证码是否正确
        RegisterApi.getInstance().checkVerifyCode("LoginViewModel", phone.getValue(),
                verifyCode.getValue(), new HttpCallback<String>() {
                    @Override
                    public void onResponse(int code, String msg, String data) {
                        loading.setValue(false);
                        if (data != null && data.equals("1")) {
                            changePage(LoginPageType.ModifyUserinfo, phone.getValue(), view.getContext());
                        } else {
                            errorMessage.setValue(msg);
                        }

                    }
                });
    }

    /**
     * Sends the phone, code and new password. On 200 the toast text depends on currentPage, other
     * pages get no toast, and resetSuccess is set in every success case.
     */
    public void resetPassword(Context context) {
        loading.setValue(true);
        RegisterApi.getInstance().resetPassword("LoginViewModel",
                phone.getValue(), verifyCode.getValue(), password.getValue(),
                new HttpCallback<String>() {
                    @Override
                    public void onResponse(int code, String msg, String data) {

                        if (data != null) {
                            LogUtils.w(data);
                        }

                        loading.setValue(false);
                        if (code == 200) {
                            switch (currentPage) {
                                case ResetPwd:
                                    ToastUtils.showToast(context.getString(R.string.resetPasswork));
                                    break;
                                case SetPwd:
                                    ToastUtils.showToast(context.getString(R.string.password_setting_success));
                                    break;
                                case ModifyPwd:
                                    ToastUtils.showToast(context.getString(R.string.password_change_success));
                                    break;
                            }
                            resetSuccess.setValue(true);
                        } else {
                            errorMessage.setValue(msg);
                        }
                    }
                });
    }

    /**
     * Asks the server to send the code once the captcha has passed. A non-200 cancels the timer
     * and calls onFinish directly so the send control state returns, while a 200 starts the
     * countdown from 180 seconds.
     */
    public void submitRegister(RegisterEntity entity) {
        RegisterApi.getInstance().sendVerifyCode("LoginViewModel", entity, new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.w(data);
                }

                if (code != 200) {
                    countdownTimer.cancel();
                    countdownTimer.onFinish();
                    errorMessage.setValue(msg);
                } else {
                    countdownTimer.start();
                }
            }
        });
    }

    /**
     * Counts down 180,000 ms in 1,000 ms steps.
     */
    class CodeCountdownTimer extends CountDownTimer {

        public CodeCountdownTimer() {
            super(180 * 1000, 1000);
        }

        @Override
        public void onFinish() {
            countdownVisible.setValue(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownVisible.setValue(false);
            countdownText.setValue(String.valueOf(millisUntilFinished / 1000));
        }
    }
}

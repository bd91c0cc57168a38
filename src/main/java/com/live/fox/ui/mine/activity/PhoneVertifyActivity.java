/*
 * Binds a phone number and a password to the current user. sendCode starts a captcha through
 * CaptchaManager with a SendCodeCallback, whose onCodeSent starts the CodeTimer countdown and
 * calls sendPhoneCode. A failed send stops the countdown and re-enables the get-code view. The
 * login button is enabled only while all four fields hold text, and its click checks the input
 * before submitBinding calls bindPhone. A successful bind calls updatePhone, saves the returned
 * data as the user, and closes the page, posting Register_Event first when fromLogin is set.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.client.ApiClient;
import api.client.RegisterApi;
import captcha.CaptchaManager;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import app.livechat.PhoneNumbers;
import app.user.EventTracker;
import app.user.UserManager;

public class PhoneVertifyActivity extends BaseHeadActivity {

    private TextView countryNameView;
    private TextView areaCodeView;
    private EditText phoneInput;
    private EditText codeInput;
    private EditText pwdInput;
    private EditText confirmPwdInput;
    private Button loginButton;
    private TextView getCodeView;

    /**
     * Read from the "from_key" extra. When true, closing after a bind attempt posts MessageEvent
     * Register_Event.
     */
    private Boolean fromLogin = false;
    /**
     * One timer for the page, reused for every code request: startCountdown starts it and a failed
     * send in sendPhoneCode stops it early.
     */
    CodeTimer codeTimer = new CodeTimer();

    /**
     * Package-level accessor so that SendCodeCallback can disable the private get-code view while
     * a countdown runs.
     */
    static TextView getCodeViewOf(PhoneVertifyActivity activity) {
        return activity.getCodeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_vertify_activity);
        initView();
    }

    private void initView() {
        // A missing extra reads as false, so Register_Event is posted only when the caller set it.
        fromLogin = getIntent().getBooleanExtra("from_key", false);

        StatusBarUtils.apply(this);
        StatusBarUtils.applyStatusBar(this, false);
        setTitleWithPadding(getString(R.string.phonerenzheng), true);
        areaCodeView = findViewById(R.id.tv_area_code);
        countryNameView = findViewById(R.id.country_name);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        pwdInput = findViewById(R.id.et_pwd);
        confirmPwdInput = findViewById(R.id.et_cpwd);
        getCodeView = findViewById(R.id.tv_getphonecode);
        loginButton = findViewById(R.id.btn_login);
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_getphonecode).setOnClickListener(this);

        // The allowed length comes from the text typed so far, so it is computed here for the
        // starting text and computed again after every edit in the watcher below.
        int lent = PhoneNumbers.Companion.expectedLength(phoneInput.getText().toString());

        // Country code "1" shows the country_china label and any other code shows country_vn.
        if ("1".equals(EventTracker.getCountryCode())) {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lent)});
            countryNameView.setText(getString(R.string.country_china));
        }else {
            phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lent)});
            countryNameView.setText(getString(R.string.country_vn));
        }

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilding the filter from the new text lets the length limit follow the number
                // as it is typed, and the button state is refreshed on every edit.
                int lent = PhoneNumbers.Companion.expectedLength(phoneInput.getText().toString());

                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lent)});

                updateLoginButton();
            }
        });
        // The code, password and confirmation watchers only refresh the button state.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        confirmPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
    }

    /**
     * Enables the button only when phone, code, password and confirmation are all non-empty after
     * trimming. For example, a password of three spaces trims to "" and keeps the button disabled.
     * Format and match checks happen later in onClick.
     */
    private void updateLoginButton() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String pwd = pwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            loginButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            loginButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            loginButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            loginButton.setEnabled(false);
            return;
        }
        loginButton.setEnabled(true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneVertifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The code request goes through a captcha first, and SendCodeCallback keeps the phone so it
     * can send the code once validation succeeds.
     */
    private void sendCode(String phone) {
        SendCodeCallback sendCodeCallback = new SendCodeCallback(this, phone);
        CaptchaManager.getInstance().startCaptcha("PhoneVertifyActivity", this, sendCodeCallback);
    }

    @Override
    public String getRequestTag() {
        return "PhoneVertifyActivity";
    }

    /**
     * Runs after a successful bind. The user is saved only on code 200, but the closing logic sits
     * in onFinish, which never looks at the result code. So the page closes after this request
     * whether or not the update worked.
     */
    public void updatePhoneBinding() {
        ApiClient.getUserApi().updatePhone("PhoneVertifyActivity", -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    UserManager.getInstance().saveUser(data);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Register_Event is posted only when this page was opened from login, and before the
                // page closes.
                if (fromLogin) {
                    MessageEvent messageEvent = new MessageEvent(MessageEvent.Register_Event);
                    EventBus.getDefault().post(messageEvent);
                }
                finish();
            }
        });
    }

    public void submitBinding(String phone, String verifyCode, String password) {
        // The loading view is hidden in onResult before the branch, so it goes away on success and
        // failure alike. On success the page stays open until updatePhoneBinding's request
        // finishes.
        showLoadingView();
        RegisterApi.getService().bindPhone("PhoneVertifyActivity", phone, verifyCode, password, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                hideLoadingView();
                if (code == 200) {
                    updatePhoneBinding();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * The countdown is already running when this is called. A non-200 result cancels it and then
     * calls onFinish by hand, because CountDownTimer.cancel does not run onFinish; that restores
     * the reGet text and re-enables the view. Any returned data is only logged.
     */
    public void sendPhoneCode(String phone) {
        RegisterApi.getService().sendVerifyCode("PhoneVertifyActivity", phone, 1, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.log(data);
                }
                if (code != 200) {
                    codeTimer.cancel();
                    codeTimer.onFinish();
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void startCountdown() {
        codeTimer.start();
    }

    /**
     * Counts down 1000 * 60 * 3 = 180000 ms (three minutes) in 1000 ms ticks, showing whole
     * seconds left on the get-code view.
     */
    class CodeTimer extends CountDownTimer {

        public CodeTimer() {
            super(1000 * 60 * 3, 1000);
        }

        @Override
        public void onFinish() {
            // sendPhoneCode also calls this directly on failure, so the view becomes clickable
            // again without waiting for the timer to run out.
            getCodeView.setText(getString(R.string.reGet));
            getCodeView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 179600 ms left shows "179".
            getCodeView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure with a toast: phone format, then a
        // non-empty code, then a trimmed password equal to its trimmed confirmation. Only after
        // all three pass is submitBinding called.
        if (v.getId() == R.id.btn_login) {
            String phone = phoneInput.getText().toString().trim();

            if (PhoneNumbers.Companion.isInvalidNumber(phone)) {
                ToastUtils.showToast(getString(R.string.telWrongInput));
                return;
            }

            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(getString(R.string.enter_verification_code));
                return;
            }
            String pwd = pwdInput.getText().toString().trim();
            String confirmPwd = confirmPwdInput.getText().toString().trim();
            if (!confirmPwd.equals(pwd)) {
                ToastUtils.showToast(getString(R.string.liangcishurubuyizhi));
                return;
            }
            submitBinding(phone, code, pwd);

        } else if (v.getId() == R.id.tv_getphonecode) {
            // The phone is checked here too, so no captcha is started for a number that
            // PhoneNumbers rejects.
            String phone = phoneInput.getText().toString().trim();
            if (PhoneNumbers.Companion.isInvalidNumber(phone)) {
                ToastUtils.showToast(getString(R.string.telWrongInput));
                return;
            }
            sendCode(phone);
        }
    }
}

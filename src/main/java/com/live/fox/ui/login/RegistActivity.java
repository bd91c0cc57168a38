/*
 * Hosts registration. It reads a LoginPageType and a phone number from the intent, has
 * RegisterViewModel switch to that page, and connects the username length limit, the code field,
 * the send-code view and the back handling to the view model's LiveData. The hardware back key
 * (while fragments are stacked), the title back button and a true agreementChecked value all run
 * onPageBack2. onPageBack2 clears the fragment back stack, then either finishes the activity or
 * only changes the title, depending on the current page. An EventBus Register_Event moves to the
 * ModifyUserinfo page, and a true loginSuccess closes the other activities and opens
 * BindCardActivity with the phone. Nothing is wired when the intent carries no page type.
 */
package com.live.fox.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.country.RegisterViewModel;
import app.livechat.PhoneNumbers;
import app.user.EventTracker;
import app.user.MessageCenter;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.databinding.RegistmodeselActivityBinding;
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity;
import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import app.state.AppConstants;
import settings.AppSettings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseActivity {
    RegistmodeselActivityBinding binding;
    RegisterViewModel viewModel;
    /**
     * Set in initView from the intent, with a null or empty extra turned into an empty string;
     * onRegisterSuccess passes it on to BindCardActivity.
     */
    private String phone;

    @Override
    public String getRequestTag() { return "RegistActivity"; }

    private void onBackClick(View view) {
        onPageBack2();
    }

    private void onSendCodeClick(View view) {
        onSendCodeDone();
    }

    /**
     * Driven by the loading LiveData: while loading, the send-code view ignores clicks, and when
     * loading ends it is reset to the get-captcha text and becomes clickable.
     */
    private void updateSendCodeState(Boolean visible) {
        if (!visible){
            binding.tvRegisterSendcode.setText(getString(R.string.getCaptcha));
            binding.tvRegisterSendcode.setClickable(true);
        }else {
            binding.tvRegisterSendcode.setClickable(false);
        }
    }

    /**
     * Fed by countdownFinished, so true means the countdown has ended and a new code can be
     * requested, and false means it is still running.
     */
    private void onCaptchaStateChanged(Boolean running) {
        if (running) {
            showCountdown();
        } else {
            hideCountdown();
        }
    }

    /** The countdown is over: the send-code view offers a new code. */
    private void showCountdown() {
        viewModel.getCountdownText().setValue(getString(R.string.reGet));
        binding.tvRegisterSendcode.setClickable(true);
    }

    /** While the countdown runs, the send-code view shows the seconds and takes no clicks. */
    private void hideCountdown() {
        binding.tvRegisterSendcode.setClickable(false);
    }

    private void onPageBackRequested(Boolean goBack) {
        if (goBack) {
            onPageBack2();
        }
    }

    private void onRegisterSuccess(Boolean fromModify) {
        // Only true acts: every other activity is closed, BindCardActivity starts with the phone
        // and true, and then this activity finishes.
        if (fromModify) {
            ActivityUtils.finishAllExcept(RegistActivity.class);
            BindCardActivity.start(this, phone, true);
            finish();
        }
    }
    private void onSendCodeDone() {

    }


    public static void start(Context context, LoginPageType pageTypeEnum, String phone) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, RegistActivity.class);
        // The page type travels as a Serializable extra and is read back with getSerializableExtra
        // in initView; without it, initView sets nothing up.
        intent.putExtra("pageType", pageTypeEnum);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    //----返回键处理开始-----

    /**
     * Activity 返回
     */
    public void onPageBack2() {
        LogUtils.w("onPageBack()");
        AppConstants.isReconnecting=true;
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. After that, the
        // five listed pages close the activity, while ModifyUserinfo keeps it open and only
        // retitles for the pending page; any other page type does nothing beyond the pop.
        FragmentManager fm = getSupportFragmentManager();
        final int count = fm.getBackStackEntryCount();
        if (count > 0) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        switch (viewModel.getCurrentPage()) {
            case ResetPwd:
            case LoginByPhone:
            case LoginByPwd:
            case SetPwd:
            case ModifyPwd: {
                finish();
                break;
            }

            // 完善资料
            case ModifyUserinfo: {
                LoginPageType target = viewModel.getPendingPage();

                // Only the LoginByPhone, LoginByPwd and ResetPwd pending pages change the title;
                // any other pending page leaves it as it is.
                switch (target) {
                    case LoginByPhone:
                        viewModel.updateTitleForPage(LoginPageType.LoginByPhone,this);
                        break;
                    case LoginByPwd:
                        viewModel.updateTitleForPage(LoginPageType.LoginByPwd,this);
                        break;
                    case ResetPwd:
                        viewModel.updateTitleForPage(LoginPageType.ResetPwd,this);
                        break;
                }
                break;
            }
        }
    }

    public void showFormMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void showCodeMessage(String code) {
        ToastUtils.showToast(code);
    }

    public void showRequestMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void initView() {
        StatusBarUtils.setLightMode(this, false);
        // Every listener and observer below depends on this extra; when it is absent, the screen
        // gets no click handlers or observers.
        LoginPageType pageEnum = (LoginPageType) getIntent().getSerializableExtra("pageType");

        if (null != pageEnum) {
            phone = getIntent().getStringExtra("phone");
            if (StringUtils.isEmpty(phone)) {
                phone = "";
            }
            viewModel.switchLoginPage(pageEnum, phone, this);

            binding.layoutBack.setOnClickListener(this::onBackClick);
            binding.tvRegisterSendcode.setOnClickListener(this::onSendCodeClick);
            binding.tvRegisterSendcode.setText(getString(R.string.getCaptcha));
            viewModel.getCountdownText().setValue(getString(R.string.getCaptcha));
            viewModel.getErrorMessage().observe(this, this::showFormMessage);
            // The register title is set after switchLoginPage, so it replaces any title the page
            // switch may have written.
            viewModel.getTitleData().setValue(getString(R.string.register));
            viewModel.getEmail().observe(this, this::showCodeMessage);
            binding.etUsername.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // The allowed length is recomputed from the current text after every edit, so
                    // the cap follows what PhoneNumbers expects for the number typed so far.
                    int maxLength = PhoneNumbers.Companion.expectedLength(s.toString());
                    // 根据输入内容限制最大长度
                    binding.etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            binding.etPassword.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change in etPassword is copied straight into the view model's
                    // verifyCode value.
                    viewModel.getVerifyCode().setValue(s.toString());
                }
            });

            // 发送验证码按钮的 loading 状态
            viewModel.getLoading().observe(this, this::updateSendCodeState);
            viewModel.getAccount().observe(this, this::showRequestMessage);
            // 监听 倒计时结束
            viewModel.getCountdownFinished().observe(this, this::onCaptchaStateChanged);
            // A true agreementChecked value runs the same back handling as the title back button.
            viewModel.getAgreementChecked().observe(this, this::onPageBackRequested);
            // 监听 注册成功后跳转到 BindCardActivity
            viewModel.getLoginSuccess().observe(this, this::onRegisterSuccess);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.isPaused=false;
        AppConstants.isLiving=false;
        if(AppConstants.currentAnchor !=null){
            MessageCenter.getInstance().leaveRoom(String.valueOf(AppConstants.currentAnchor.getLiveId()));
        }
        CommonApp.getInstance().getFloatView().setVisible(false,this);
        AppSettings.setEnabled(Boolean.FALSE);
        StatusBarUtils.setup(this);
        EventTracker.setActive(false);

        binding = (RegistmodeselActivityBinding) DataBindingUtil.setContentView(this, R.layout.registmodesel_activity);
        // The view model must exist and be bound before initView, which reads the intent into it
        // and observes its LiveData.
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        final int count = fm.getBackStackEntryCount();
        // Back is only intercepted while fragments are on the back stack; with an empty stack it
        // falls through to the default handling without onPageBack2.
        if (keyCode == KeyEvent.KEYCODE_BACK && count > 0) {
            LogUtils.w("back to list " + count);
            onPageBack2();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //----返回键处理结束-----
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case MessageEvent.Register_Event:
                // Register_Event switches to the ModifyUserinfo page using the phone currently
                // held in the view model; other event types are ignored.
                viewModel.changePage(LoginPageType.ModifyUserinfo,  viewModel.getPhone().getValue(),this);
                break;
        }
    }

}

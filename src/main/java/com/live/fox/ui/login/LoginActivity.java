/*
 * Shares one LoginViewModel between the activity and every page, so the phone, countdown and form
 * state survive page changes. The view model's LiveData drives the screen: its page value calls
 * showPage, and its loading, error, countdown, verified, reset and login values are observed here.
 * These open or close dialogs, show toasts, send the reset request or leave the screen. onCreate
 * registers all the observers and only then calls openPage with the page and phone taken from the
 * intent.
 */
package com.live.fox.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.databinding.LoginActivityBinding;
import com.live.fox.databinding.LoginBypwdFragmentBinding;
import com.live.fox.databinding.LoginResetpwdFragmentBinding;
import com.live.fox.databinding.ModifyuserinfoFragmentBinding;
import com.live.fox.ui.MainActivity;
import com.live.fox.utils.ToastUtils;

/**
 * Hosts the login pages of LoginViewModel in one frame, one at a time: the phone (LoginByPhoneFragment),
 * its SMS code, completing the profile (which registers or logs in), and resetting, setting or
 * changing the password. Logging in opens the main screen; a password page closes once saved.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Read back in onCreate; when it is missing, the screen opens on LoginByPhone.
     */
    static final String KEY_PAGE_TYPE = "pageType";

    LoginActivityBinding binding;
    LoginViewModel viewModel;

    public static void start(Context context, LoginPageType pageType, String phone) {
        Intent intent = new Intent(context, LoginActivity.class)
                .putExtra(KEY_PAGE_TYPE, pageType)
                .putExtra(LoginModeSelActivity.KEY_PHONE, phone);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "LoginActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.layoutBack.setOnClickListener(v -> onBackPressed());
        // The captcha button starts as getCaptcha; onCountdownFinished later switches it to reGet.
        viewModel.getCountdownText().setValue(getString(R.string.getCaptcha));
        viewModel.getPageLiveData().observe(this, this::showPage);
        viewModel.getErrorMessage().observe(this, ToastUtils::showToast);
        viewModel.getLoading().observe(this, this::showLoading);
        viewModel.getCountdownVisible().observe(this, this::onCountdownFinished);
        viewModel.getCodeVerified().observe(this, this::onResetFormVerified);
        viewModel.getResetSuccess().observe(this, this::onPasswordSaved);
        viewModel.getLoginSuccess().observe(this, this::onLoggedIn);

        LoginPageType page = (LoginPageType) getIntent().getSerializableExtra(KEY_PAGE_TYPE);
        String phone = getIntent().getStringExtra(LoginModeSelActivity.KEY_PHONE);
        // A missing page falls back to LoginByPhone and a missing phone to "", so the view model
        // never gets null for either.
        viewModel.openPage(page == null ? LoginPageType.LoginByPhone : page, phone == null ? "" : phone, this);
    }

    /** Puts the page's views in the frame, with the view model bound to them. */
    private void showPage(LoginPageType page) {
        // The phone page is a fragment and the others are views inflated straight into the frame.
        // Both kinds are cleared: first the fragment, then any views left in the frame.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.login_frame_layout);
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitNowAllowingStateLoss();
        }
        binding.loginFrameLayout.removeAllViews();
        String phone = viewModel.getPhone().getValue();
        switch (page) {
            case LoginByPhone:
                // Only this page is a fragment; it gets the phone through newInstance rather than
                // through a binding.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.login_frame_layout, LoginByPhoneFragment.newInstance(phone))
                        .commitNowAllowingStateLoss();
                break;
            case LoginByPwd: {
                // attachToRoot is true, so the page's views go into the frame at once and
                // removeAllViews is what removes them later.
                LoginBypwdFragmentBinding codePage = LoginBypwdFragmentBinding.inflate(getLayoutInflater(), binding.loginFrameLayout, true);
                codePage.setViewModel(viewModel);
                codePage.setLoginPageType(page);
                codePage.setLifecycleOwner(this);
                codePage.tvNum.setText(phone);
                break;
            }
            case ModifyUserinfo: {
                ModifyuserinfoFragmentBinding infoPage = ModifyuserinfoFragmentBinding.inflate(getLayoutInflater(), binding.loginFrameLayout, true);
                infoPage.setViewModel(viewModel);
                infoPage.setLoginPageType(page);
                infoPage.setLifecycleOwner(this);
                // Checking rv_sex1 sets 1; any other checked id sets 2.
                infoPage.rbSex.setOnCheckedChangeListener((group, checkedId) -> viewModel.setLoginType(checkedId == R.id.rv_sex1 ? 1 : 2));
                break;
            }
            // ResetPwd, SetPwd and ModifyPwd share this one password layout.
            default: {
                LoginResetpwdFragmentBinding passwordPage = LoginResetpwdFragmentBinding.inflate(getLayoutInflater(), binding.loginFrameLayout, true);
                passwordPage.setViewModel(viewModel);
                passwordPage.setLifecycleOwner(this);
                passwordPage.tvTelphone.setText(phone);
                break;
            }
        }
    }

    private void showLoading(Boolean loading) {
        // Boolean.TRUE.equals treats a null value as false, so a null hides the loading dialog.
        if (Boolean.TRUE.equals(loading)) {
            showDefaultLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    private void onCountdownFinished(Boolean finished) {
        // Only true changes the text; false leaves whatever the view model last set.
        if (Boolean.TRUE.equals(finished)) {
            viewModel.getCountdownText().setValue(getString(R.string.reGet));
        }
    }

    /** The password form passed its checks: the new password goes to the server with the code. */
    private void onResetFormVerified(Boolean verified) {
        if (Boolean.TRUE.equals(verified)) {
            viewModel.resetPassword(this);
        }
    }

    private void onPasswordSaved(Boolean saved) {
        if (Boolean.TRUE.equals(saved)) {
            finish();
        }
    }

    private void onLoggedIn(Boolean loggedIn) {
        if (Boolean.TRUE.equals(loggedIn)) {
            // The login screen finishes right after opening the main screen, so back from there
            // does not return here.
            MainActivity.Companion.startActivity(this);
            finish();
        }
    }

    /** Back from the profile page returns to the page before it, from the code page to the phone page. */
    @Override
    public void onBackPressed() {
        LoginPageType page = viewModel.getCurrentPage();
        // ModifyUserinfo with no previous page falls through to super and closes the screen, as
        // every other page besides LoginByPwd does.
        if (page == LoginPageType.ModifyUserinfo && viewModel.getPreviousPage() != null) {
            viewModel.changePage(viewModel.getPreviousPage(), viewModel.getPhone().getValue(), this);
        } else if (page == LoginPageType.LoginByPwd) {
            viewModel.changePage(LoginPageType.LoginByPhone, viewModel.getPhone().getValue(), this);
        } else {
            super.onBackPressed();
        }
    }
}

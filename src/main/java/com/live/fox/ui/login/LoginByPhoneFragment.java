/*
 * Takes a phone number, checks it with PhoneNumbers and asks the user to confirm it in a dialog.
 * It then runs a captcha check and requests READ_PHONE_STATE, and only after the permission is
 * granted does it ask the shared LoginViewModel to switch to the password-login page with that
 * number. The phone field carries the number through these steps: it is seeded from the "phoneNum"
 * argument, prefills the input, and each login click replaces it with the trimmed input. The view
 * is inflated once and then reused, so setup runs only on the first onCreateView.
 */
package com.live.fox.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.livechat.PhoneNumbers;

import captcha.CaptchaCallback;
import captcha.CaptchaManager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.databinding.LoginByphoneFragmentBinding;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LoginByPhoneFragment extends BaseFragment {

    LoginByphoneFragmentBinding binding;
    LoginViewModel viewModel;
    /**
     * Starts empty so that initPhoneInput skips the prefill when no argument supplied a number.
     */
    String phone ="";

    @Override
    public String getRequestTag() { return "LoginByPhoneFragment"; }

    /**
     * The trimmed input is stored in phone before validation, so the confirm dialog and the later
     * page change both use the cleaned number; an invalid number only shows a toast and ends the
     * flow there.
     */
    private void onLoginClick(View v) {
        if (null != binding.etPhone.getText()) {
            this.phone = binding.etPhone.getText().toString().trim();
            if (PhoneNumbers.Companion.isInvalidNumber(this.phone)) {
                ToastUtils.showToast(getString(R.string.telWrongInput));
            } else {
                showConfirmDialog(this.phone);
            }
        }
    }
    /**
     * The number goes under the "phoneNum" key, the same key readArguments reads back, so it is
     * restored when the framework recreates the fragment from its arguments.
     */
    public static LoginByPhoneFragment newInstance(String phoneNum) {
        LoginByPhoneFragment instance = new LoginByPhoneFragment();
        Bundle arguments = new Bundle();
        arguments.putString("phoneNum", phoneNum);
        instance.setArguments(arguments);
        return instance;
    }

    public void readArguments(Bundle arguments) {
        if (null != arguments) {
            this.phone = arguments.getString("phoneNum");
        }
    }

    private static void onCancelClick(View view, CustomDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed in every case, but the captcha only starts while the fragment is
     * attached, because requireActivity throws otherwise; a non-empty validate token is stored in
     * CaptchaManager and the permission request is posted with runOnUiThread so it runs on the
     * main thread whatever thread delivers the callback.
     */
    private void onConfirmPhoneClick(View v, CustomDialog dialog) {
        if (this.isAdded()) {
            CaptchaManager.getInstance().verify("LoginByPhoneFragment", this.requireActivity(), new CaptchaCallback() {
                public void onError(int v, String msg) {
                    ToastUtils.showToast(msg);
                }

                public void onValidate(String result, String validate, String msg) {
                    if (!TextUtils.isEmpty(validate)) {
                        CaptchaManager.getInstance().setValidate(validate);
                        requireActivity().runOnUiThread(LoginByPhoneFragment.this::requestPhoneStatePermission);
                    } else {
                        // This one literal failure message is replaced by the localized
                        // verify_error string; any other message is shown as received.
                        if(!TextUtils.isEmpty(msg)&&msg.equals("验证失败")){
                            ToastUtils.showToast(getString(R.string.verify_error));
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }
                }
            });
        }
        dialog.dismiss();
    }

    public void requestPhoneStatePermission() {
        new RxPermissions(this.requireActivity()).request(Manifest.permission.READ_PHONE_STATE).subscribe(this::onPermissionResult);
    }

    /**
     * When granted, the view model moves to LoginByPwd with the confirmed phone; when denied, a
     * non-cancelable dialog whose only button calls requestPhoneStatePermission again is shown, so
     * the dialog can only be closed by retrying.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            this.viewModel.changePage(LoginPageType.LoginByPwd, this.phone, this.requireActivity());
        } else {
            new AlertDialog.Builder(this.getActivity()).setCancelable(false).setMessage(this.getString(R.string.notePermission)).setPositiveButton(this.getString(R.string.immiPer), (dialog, which) -> requestPhoneStatePermission()).show();
        }

    }
    public void showConfirmDialog(String phone) {
        DialogHelper.showConfirm(this.getHostActivity(), phone, (view, dialog) -> {
            onCancelClick(view, dialog);
        }, (view, dialog) -> {
            onConfirmPhoneClick(view, dialog);
        }).setTitle(this.getString(R.string.confirm_phone_number));
    }

    public void initPhoneInput(View root) {
        // Login is enabled directly here because the watcher below is added after setText and so
        // does not run for the prefilled text; the cursor is placed at the end of the number.
        if (!StringUtils.isEmpty(this.phone)) {
            binding.etPhone.setText(this.phone);
            Editable etext = binding.etPhone.getText();
            if (etext != null) {
                Selection.setSelection(etext, etext.length());
                binding.btnLogin.setEnabled(true);
            }
        }

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int maxLength = PhoneNumbers.Companion.expectedLength(s.toString());
                // 根据输入内容限制最大长度
                binding.btnLogin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // Login stays enabled only while the trimmed input is non-empty, so blank or
                // whitespace-only text disables it.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.btnLogin.setOnClickListener(this::onLoginClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreations; when it already exists, the binding, view
        // model and listeners from the first call are reused and the arguments are not read again.
        if (null == this.rootView) {
            binding = (LoginByphoneFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.login_byphone_fragment, container, false);
            this.rootView = binding.getRoot();
            // Scoping to requireActivity shares one LoginViewModel with the host activity and its
            // other fragments, which is how changePage reaches them.
            this.viewModel = ViewModelProviders.of(this.requireActivity()).get(LoginViewModel.class);
            binding.setViewModel(this.viewModel);
            binding.setLifecycleOwner(this.getActivity());
            this.readArguments(getArguments());
            this.initPhoneInput(rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is activity-scoped and outlives this fragment, so any countdown timer it
        // holds is cancelled here.
        if (viewModel.getCountdownTimer() != null) {
            viewModel.getCountdownTimer().cancel();
        }
    }
}

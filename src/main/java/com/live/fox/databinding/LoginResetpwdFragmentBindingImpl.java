/*
 * Keeps the password-reset layout in step with a LoginViewModel. The code, password and
 * confirm-password fields and the get-code label show four LiveData values, and typing in the
 * three fields writes back to three of them. The button and the label call view-model methods when
 * clicked. setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, re-reads only the
 * affected values and rewrites only the matching views; text watchers go on only in a pass with
 * the invalidateAll bit 0x20, which the constructor sets.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public class LoginResetpwdFragmentBindingImpl extends LoginResetpwdFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_telphone has an id but no expression, so it is placed at slot 6 of the mapped array
        // instead of being found by tag.
        sViewsWithIds.put(R.id.tv_telphone, 6);
    }
    @Nullable
    private GetPhoneCodeByFindPasswordClickListener mViewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListener;
    @Nullable
    private ResetPasswordClickListener mViewModelOnResetPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.getValue()
            //         is viewModel.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(etCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.verifyCode
                viewModelVerifyCode = viewModel.getVerifyCode();

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    viewModelVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the confirm field: its text goes into viewModel.confirmPassword, which
     * is observed in slot 3 as bit 0x8.
     */
    private androidx.databinding.InverseBindingListener etCpwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(etCpwd);
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.confirmPassword
                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the password field: its text goes into viewModel.password, which is
     * observed in slot 2 as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(etPwd);
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginResetpwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 come from binding tags, and index 6 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginResetpwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots, 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views; tvTelphone is left alone since it
        // was found by id.
        this.btnLogin.setTag(null);
        this.etCode.setTag(null);
        this.etCpwd.setTag(null);
        this.etPwd.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvGetphonecode.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass reads all values, builds both listeners and adds the three
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment works because 0x20 is in every mask executeBindings tests
                // (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 exists here; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x30 through 0x38. A new view model therefore leads to re-fetching
            // and re-registering all four LiveData and re-targeting both click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 is verifyCode, 1 is countdownText, 2 is
        // password and 3 is confirmPassword.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonecode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCodeTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCpwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonecode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhonecode, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value, and the returned true makes the base
        // class schedule a rebind. The four handlers differ only in the bit they set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCodeTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCodeTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCpwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCpwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while this pass runs stay in place for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetPhoneCodeByFindPasswordClickListener viewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListenerVerifyResetFormAndroidViewViewOnClickListener = null;
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelVerifyCodeGetValue = null;
        java.lang.String viewModelCountdownTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhonecode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCpwd = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountdownText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
        ResetPasswordClickListener viewModelOnResetPasswordAndroidViewViewOnClickListenerSetViewModel4 = null;

        // 0x3f is the union of all six bits. Example: typing in etPwd updates password, which sets
        // 0x4. Only 0x34 and 0x3f match, so only the password value is re-read and written back to
        // etPwd, and the listeners and other fields are untouched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {


                    // Listener objects are kept and reused; setViewModel5 and setViewModel4 only
                    // swap the target. With a null view model both locals stay null, and the 0x30
                    // step below clears the click listeners.
                    if (viewModel != null) {
                        // read viewModel::verifyResetForm
                        viewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListenerVerifyResetFormAndroidViewViewOnClickListener = (((mViewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListener == null) ? (mViewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListener = new GetPhoneCodeByFindPasswordClickListener()) : mViewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListener).setViewModel5(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::sendResetCode
                        viewModelOnResetPasswordAndroidViewViewOnClickListenerSetViewModel4 = (((mViewModelOnResetPasswordAndroidViewViewOnClickListener == null) ? (mViewModelOnResetPasswordAndroidViewViewOnClickListener = new ResetPasswordClickListener()) : mViewModelOnResetPasswordAndroidViewViewOnClickListener).setViewModel4(viewModel));
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelPhonecode = viewModel.getVerifyCode();
                    }
                    // Moves observer slot 0 to the current verifyCode LiveData, so changes from a
                    // new view model arrive here.
                    updateLiveDataRegistration(0, viewModelPhonecode);


                    if (viewModelPhonecode != null) {
                        // read viewModel.verifyCode.getValue()
                        viewModelVerifyCodeGetValue = viewModelPhonecode.getValue();
                    }
            }
            // countdownText has no watcher, so the label only shows the LiveData's current value
            // and never writes back.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownText
                        viewModelCountdownText = viewModel.getCountdownText();
                    }
                    updateLiveDataRegistration(1, viewModelCountdownText);


                    if (viewModelCountdownText != null) {
                        // read viewModel.countdownText.getValue()
                        viewModelCountdownTextGetValue = viewModelCountdownText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPwd = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPwd.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelCpwd = viewModel.getConfirmPassword();
                    }
                    // Registers confirmPassword in slot 3. This runs when its own bit 0x8, the
                    // view-model bit 0x10 or the invalidateAll bit 0x20 is set.
                    updateLiveDataRegistration(3, viewModelCpwd);


                    if (viewModelCpwd != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelCpwd.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Button clicks reach verifyResetForm through ResetPasswordClickListener; label clicks
            // reach sendResetCode through GetPhoneCodeByFindPasswordClickListener.
            this.btnLogin.setOnClickListener(viewModelOnResetPasswordAndroidViewViewOnClickListenerSetViewModel4);
            this.tvGetphonecode.setOnClickListener(viewModelOnGetPhoneCodeByFindPasswordAndroidViewViewOnClickListenerVerifyResetFormAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is null when the view model or its LiveData is null, and it is passed to
            // the adapter as is.
            adapters.BindingAdapters.setTextString(this.etCode, viewModelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are added only on invalidateAll passes, not on each value change, so each
            // field gets one watcher per invalidation.
            adapters.BindingAdapters.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.etCpwd, null, null, null, etCpwdandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.etPwd, null, null, null, etPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            adapters.BindingAdapters.setTextString(this.etCpwd, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            adapters.BindingAdapters.setTextString(this.etPwd, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            adapters.BindingAdapters.setTextString(this.tvGetphonecode, viewModelCountdownTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ResetPasswordClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Returns null for a null view model so the view's listener is cleared; otherwise it
         * returns itself, and clicks go to verifyResetForm with the clicked view.
         */
        public ResetPasswordClickListener setViewModel4(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.verifyResetForm(arg0); 
        }
    }
    public static class GetPhoneCodeByFindPasswordClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Same pattern: clicks go to sendResetCode on the stored view model with the clicked view.
         */
        public GetPhoneCodeByFindPasswordClickListener setViewModel5(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendResetCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCode
        flag 1 (0x2L): viewModel.countdownText
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.confirmPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

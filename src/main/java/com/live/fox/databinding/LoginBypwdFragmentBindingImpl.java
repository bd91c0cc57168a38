/*
 * Keeps the password-login layout in step with a LoginViewModel. The verify-code field and the
 * get-code label show two LiveData values, and typing in the code field is written back to the
 * verify-code LiveData. The login button and the get-code label call view-model methods when
 * clicked. setViewModel, invalidateAll and onFieldChange record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose inputs changed; the text watcher goes on only in a pass
 * that carries the invalidateAll bit, which the constructor sets.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public class LoginBypwdFragmentBindingImpl extends LoginBypwdFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_num has an id but no binding expression, so it is not found through binding tags;
        // instead it is placed at slot 4 of the array built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 4);
    }
    @Nullable
    private DoRegisterClickListener mViewModelDoRegisterApiAndroidViewViewOnClickListener;
    @Nullable
    private GetPhoneCodeClickListener mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhonecodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.getValue()
            //         is viewModel.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(etPhonecode);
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

    public LoginBypwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indexes 0 to 3 come from the layout's binding tags, and index 4 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginBypwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots; ids 0 and 1 are the ones used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views; the root gets the binding
        // itself through setRootTag.
        this.btnLogin.setTag(null);
        this.etPhonecode.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvGetphonecode.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, so the first executeBindings reads every value, builds the click
        // listeners and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x10 is part of every mask
                // that executeBindings tests (0x1b, 0x19, 0x18, 0x1a, 0x10).
                mDirtyFlags = 0x10L;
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
        // Variable id 1 goes to setLoginPageType and id 5 goes to setViewModel; any other id
        // returns false, telling the caller this binding has no such variable.
        if (1 == variableId) {
            setLoginPageType((com.live.fox.ui.login.LoginPageType) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginPageType(@Nullable com.live.fox.ui.login.LoginPageType LoginPageType) {
        // Only stored: no expression in executeBindings reads it, so no dirty bit or rebind
        // follows.
        this.mLoginPageType = LoginPageType;
    }
    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x18 and 0x1a. The next pass therefore fetches both
            // LiveData objects again, re-registers them and re-targets both click listeners at the
            // new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: slot 0
        // is registered with viewModel.verifyCode and slot 1 with viewModel.countdownText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhonecode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCodeTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhonecode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhonecode, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; returning true tells the base class
        // to schedule a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass, so none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhonecodeGetValue = null;
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelCountdownTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhonecode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountdownText = null;
        DoRegisterClickListener viewModelDoRegisterApiAndroidViewViewOnClickListenerSetViewModel3 = null;
        GetPhoneCodeClickListener viewModelOnGetPhoneCodeAndroidViewViewOnClickListenerSetViewModel2 = null;

        // 0x1b is the union of every bit tested below; if none is set there is nothing to read.
        // Example: a countdownText change sets 0x2, which matches only 0x1a (and 0x1b). Only the
        // get-code label text is recomputed and rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelPhonecode = viewModel.getVerifyCode();
                    }
                    // Re-points observer slot 0 at the current LiveData, so swapping the view
                    // model moves observation to the new instance's verifyCode.
                    updateLiveDataRegistration(0, viewModelPhonecode);


                    if (viewModelPhonecode != null) {
                        // read viewModel.verifyCode.getValue()
                        viewModelPhonecodeGetValue = viewModelPhonecode.getValue();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {


                    // Listener objects are created once and reused; setViewModel3 and
                    // setViewModel2 only swap the target view model. With a null view model both
                    // locals stay null, and the 0x18 step below clears the views' click listeners.
                    if (viewModel != null) {
                        // read viewModel::doRegisterApi
                        viewModelDoRegisterApiAndroidViewViewOnClickListenerSetViewModel3 = (((mViewModelDoRegisterApiAndroidViewViewOnClickListener == null) ? (mViewModelDoRegisterApiAndroidViewViewOnClickListener = new DoRegisterClickListener()) : mViewModelDoRegisterApiAndroidViewViewOnClickListener).setViewModel3(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onGetPhoneCode
                        viewModelOnGetPhoneCodeAndroidViewViewOnClickListenerSetViewModel2 = (((mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener == null) ? (mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener = new GetPhoneCodeClickListener()) : mViewModelOnGetPhoneCodeAndroidViewViewOnClickListener).setViewModel2(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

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
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnLogin.setOnClickListener(viewModelDoRegisterApiAndroidViewViewOnClickListenerSetViewModel3);
            this.tvGetphonecode.setOnClickListener(viewModelOnGetPhoneCodeAndroidViewViewOnClickListenerSetViewModel2);
        }
        // The value is null when the view model or its LiveData is null, and that null is passed
        // to the adapter unchanged.
        if ((dirtyFlags & 0x19L) != 0) {

            adapters.BindingAdapters.setTextString(this.etPhonecode, viewModelPhonecodeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on invalidateAll passes, so the watcher is attached once rather than on
            // every text update.
            adapters.BindingAdapters.setTextWatcher(this.etPhonecode, null, null, null, etPhonecodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            adapters.BindingAdapters.setTextString(this.tvGetphonecode, viewModelCountdownTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class DoRegisterClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Returns null for a null view model so the caller sets no click listener; otherwise it
         * returns itself, and a click calls checkVerifyCode on the stored view model with the
         * clicked view.
         */
        public DoRegisterClickListener setViewModel3(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkVerifyCode(arg0); 
        }
    }
    public static class GetPhoneCodeClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Same pattern for the get-code label: a click calls sendVerifyCode on the stored view
         * model.
         */
        public GetPhoneCodeClickListener setViewModel2(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendVerifyCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCode
        flag 1 (0x2L): viewModel.countdownText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}

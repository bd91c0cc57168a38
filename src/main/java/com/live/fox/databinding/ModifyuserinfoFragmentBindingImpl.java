/*
 * Binds a three-field form and a button to a LoginViewModel. The password, confirm-password and
 * nickname fields show the view model's MutableLiveData strings, and the button forwards clicks to
 * submitRegistration. Setting the view model, or a change in one of the LiveData, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks match. The three inverse listeners carry user edits back
 * into the LiveData; they are attached once, on the full-invalidate pass, and read mViewModel at
 * event time.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import adapters.BindingAdapters;

/**
 * The constructor pulls the views out of the inflated root into the base-class fields. After that,
 * mDirtyFlags decides what each executeBindings pass has to touch.
 */
public class ModifyuserinfoFragmentBindingImpl extends ModifyuserinfoFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, stored in slots 5 to 9 of the
     * bindings array. Slots 0 to 4 hold the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_minicamera, 6);
        sViewsWithIds.put(R.id.rb_sex, 7);
        sViewsWithIds.put(R.id.rv_sex1, 8);
        sViewsWithIds.put(R.id.rv_sex2, 9);
    }
    /**
     * Created lazily in executeBindings and then reused, so the button keeps one listener instance
     * across rebinds; only its target view model is swapped.
     */
    @Nullable
    private ViewModelClickListener mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCpwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: BindingAdapters.getText(etCpwd)
            java.lang.String etCpwdtools = BindingAdapters.getText(etCpwd);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCpwd = null;
            boolean viewModelCpwdget_valueNotNull1 = false;
            boolean viewModelCpwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = false;

            // viewModel != null
            viewModelCpwdget_valueNotNull1 = (mViewModel) != (null);
            if (viewModelCpwdget_valueNotNull1) {
                viewModelCpwd = mViewModel.getConfirmPassword();

                // viewModel.cpwd != null
                viewModelCpwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = (viewModelCpwd) != (null);
                if (viewModelCpwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String) {
                    viewModelCpwd.setValue(etCpwdtools);
                }
            }
        }
    };
    /**
     * Same round trip as the confirm-password listener, but for the nickname field and
     * getNickname. The echo comes back through flag 0x4.
     */
    private androidx.databinding.InverseBindingListener etNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: BindingAdapters.getText(etNickname)
            java.lang.String etNicknametools = BindingAdapters.getText(etNickname);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
            boolean viewModelNicknameget_valueNotNull1 = false;
            boolean viewModelNicknameJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = false;

            // viewModel != null
            viewModelNicknameget_valueNotNull1 = (mViewModel) != (null);
            if (viewModelNicknameget_valueNotNull1) {
                viewModelNickname = mViewModel.getNickname();

                // viewModel.nickname != null
                viewModelNicknameJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = (viewModelNickname) != (null);
                if (viewModelNicknameJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String) {
                    viewModelNickname.setValue(etNicknametools);
                }
            }
        }
    };
    /**
     * Same round trip for the password field and getPassword. The echo comes back through flag
     * 0x1.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: BindingAdapters.getText(etPwd)
            java.lang.String etPwdtools = BindingAdapters.getText(etPwd);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
            boolean viewModelPwdget_valueNotNull1 = false;
            boolean viewModelPwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = false;

            // viewModel != null
            viewModelPwdget_valueNotNull1 = (mViewModel) != (null);
            if (viewModelPwdget_valueNotNull1) {
                viewModelPwd = mViewModel.getPassword();

                // viewModel.pwd != null
                viewModelPwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String = (viewModelPwd) != (null);
                if (viewModelPwdJava_lang_Object_androidx_lifecycle_MutableLiveData_java_lang_String) {
                    viewModelPwd.setValue(etPwdtools);
                }
            }
        }
    };

    public ModifyuserinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: five bound views plus the five id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModifyuserinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 in onFieldChange. The
        // slot-to-field order here must match the base constructor: button 4, confirm 3, nickname
        // 1, password 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            );
        // Clears the layout-assigned tags that mapBindings used to find these views, now that
        // fields hold them.
        this.btnLogin.setTag(null);
        this.etCpwd.setTag(null);
        this.etNickname.setTag(null);
        this.etPwd.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled and the text watchers attached before
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 5 (0x20) alone is enough. Every mask
                // tested in executeBindings (0x30, 0x31, 0x32, 0x34, 0x20) contains 0x20, so the
                // next pass refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the page type and id 5 the view model. Any other id returns false so
        // the caller knows it was not handled here.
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
        // Only stored. No dirty bit is set and no rebind is requested, and executeBindings never
        // reads it.
        this.mLoginPageType = LoginPageType;
    }
    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is contained in masks 0x30, 0x31, 0x32 and 0x34. Swapping the view
            // model therefore re-reads all three LiveData and the click listener, but not the
            // 0x20-only watcher step.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 password, 1 confirm, 2
        // nickname. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCpwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPwd, int fieldId) {
        // Only fieldId 0, a whole-value change, is handled. It sets flag 0x1, which matches only
        // mask 0x31, so just the password field is re-read. Returning true signals that a rebind
        // is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCpwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCpwd, int fieldId) {
        // As for the password, but flag 0x2 matches only mask 0x32, the confirm field.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        // As for the password, but flag 0x4 matches only mask 0x34, the nickname field.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPwdGetValue = null;
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String ViewModelCpwdGetValue = null;
        ViewModelClickListener viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = null;
        java.lang.String ViewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCpwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;

        // 0x30 means a full invalidate or a new view model. If the view model is null, the local
        // listener stays null, so the button's listener is cleared below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel::onRegisterByModifyUserInfo, reusing the cached listener
                if (mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener == null) {
                    mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = new ViewModelClickListener();
                }
                viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {


            if (viewModel != null) {
                // read viewModel.pwd
                viewModelPwd = viewModel.getPassword();
            }
            // Registers observation of the current LiveData under id 0. Passing null, when there
            // is no view model, drops any earlier observation.
            updateLiveDataRegistration(0, viewModelPwd);


            if (viewModelPwd != null) {
                // read viewModel.pwd.get()
                ViewModelPwdGetValue = viewModelPwd.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {


            if (viewModel != null) {
                // read viewModel.cpwd
                viewModelCpwd = viewModel.getConfirmPassword();
            }
            // Observation slot 1 for confirmPassword, following the same rules as slot 0.
            updateLiveDataRegistration(1, viewModelCpwd);


            if (viewModelCpwd != null) {
                // read viewModel.cpwd.get()
                ViewModelCpwdGetValue = viewModelCpwd.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {


            if (viewModel != null) {
                // read viewModel.nickname
                viewModelNickname = viewModel.getNickname();
            }
            // Observation slot 2 for nickname, following the same rules as slot 0.
            updateLiveDataRegistration(2, viewModelNickname);


            if (viewModelNickname != null) {
                // read viewModel.nickname.get()
                ViewModelNicknameGetValue = viewModelNickname.getValue();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnLogin.setOnClickListener(viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setText(this.etCpwd, ViewModelCpwdGetValue);
        }
        // Only the full-invalidate flag reaches this step, so the watchers are attached at
        // construction and not again on setViewModel. They still follow a new view model because
        // they read mViewModel when fired.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setTextWatcher(this.etCpwd, null, null, null, etCpwdandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.etNickname, null, null, null, etNicknameandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.etPwd, null, null, null, etPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setText(this.etNickname, ViewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setText(this.etPwd, ViewModelPwdGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.live.fox.ui.login.LoginViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * and clear it.
         */
        public ViewModelClickListener setValue(com.live.fox.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's submitRegistration.
            this.value.submitRegistration(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pwd
        flag 1 (0x2L): viewModel.cpwd
        flag 2 (0x4L): viewModel.nickname
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

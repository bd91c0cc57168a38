/*
 * Implements the bindings for the modifyuserinfo_activity layout. It ties a RegisterViewModel's
 * three string LiveData (new password, confirm password, nickname) to the three text fields in
 * both directions, and wires btnLogin to validateAndSubmit. Changes only set bits in mDirtyFlags
 * under the object lock: LiveData changes arrive through onFieldChange, a new view model through
 * setViewModel, and invalidateAll sets the full-refresh bit. requestRebind then leads the library
 * to call executeBindings, which reads and clears the bits and updates only the affected views.
 * Text typed by the user flows back into the LiveData through the three InverseBindingListener
 * fields.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.country.RegisterViewModel;

import com.live.fox.R;

public class ModifyuserinfoActivityBindingImpl extends ModifyuserinfoActivityBinding {

    /**
     * Cached click adapter, created the first time executeBindings needs it and afterwards
     * re-pointed at each new view model instead of being rebuilt.
     */
    @Nullable
    private ViewModelClickListener mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener;
    
    /**
     * Inverse binding for etCpwd: every text change copies the field's string into the view
     * model's confirm-password LiveData, and the text is dropped if the view model or that
     * LiveData is null. The setValue makes onFieldChange set bit 0x2 and rebind.
     * TextViewBindingAdapter.setText then finds the text unchanged and leaves the field alone, so
     * an edit does not loop.
     */
    private InverseBindingListener etCpwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etCpwdString = TextViewBindingAdapter.getTextString(etCpwd);
            RegisterViewModel viewModel = mViewModel;
            
            
            boolean viewModelJavaLangObjectNull = false;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCpwd = null;
                
                viewModelCpwd = viewModel.getConfirmPassword();
        
                boolean viewModelCpwdJavaLangObjectNull = false;
                
                viewModelCpwdJavaLangObjectNull = (viewModelCpwd) != (null);
                if (viewModelCpwdJavaLangObjectNull) {
                    viewModelCpwd.setValue(((java.lang.String) (etCpwdString)));
                }
            }
        }
    };
    /**
     * Same as the confirm-password listener, but for etNickname and the nickname LiveData, whose
     * change sets bit 0x4.
     */
    private InverseBindingListener etNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etNicknameString = TextViewBindingAdapter.getTextString(etNickname);
            RegisterViewModel viewModel = mViewModel;
            
            
            boolean viewModelJavaLangObjectNull = false;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
                
                viewModelNickname = viewModel.getNickname();
        
                boolean viewModelNicknameJavaLangObjectNull = false;
                
                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {
                    viewModelNickname.setValue(((java.lang.String) (etNicknameString)));
                }
            }
        }
    };
    /**
     * Same again for etPwd and the getNewPassword LiveData, whose change sets bit 0x1.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etPwdString = TextViewBindingAdapter.getTextString(etPwd);
            RegisterViewModel viewModel = mViewModel;
            
            
            boolean viewModelJavaLangObjectNull = false;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
                
                viewModelPwd = viewModel.getNewPassword();
        
                boolean viewModelPwdJavaLangObjectNull = false;
                
                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {
                    viewModelPwd.setValue(((java.lang.String) (etPwdString)));
                }
            }
        }
    };

    public ModifyuserinfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the layout's 11 views. Indices 0 to 4 come from the tags the layout gives views
        // with binding expressions, and 5 to 10 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModifyuserinfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Indices by the casts: 0 root, 1 nickname,
        // 2 password, 3 confirm password, 4 button.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            );
        // The tags served only to find views during mapBindings, so they are cleared; the root
        // instead gets this binding as its tag through setRootTag.
        this.btnLogin.setTag(null);
        this.etCpwd.setTag(null);
        this.etNickname.setTag(null);
        this.etPwd.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is what attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask checked in executeBindings includes
                // it. Assigning it instead of OR-ing loses nothing, because it already covers the
                // work of bits 0x1, 0x2, 0x4 and 0x10.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setLoginPageType((com.live.fox.ui.login.LoginPageType) variable);
        }
        else if (5 == variableId) {
            setViewModel((app.country.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginPageType(@Nullable com.live.fox.ui.login.LoginPageType LoginPageType) {
        this.mLoginPageType = LoginPageType;
    }
    @Override
    public void setViewModel(@Nullable app.country.RegisterViewModel ViewModel) {
        // Bit 0x10 makes executeBindings re-read all three LiveData, move their observers to the
        // new view model's LiveData and re-point the click listener. notifyPropertyChanged(5)
        // tells observers of this binding that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 new password, 1 confirm
        // password, 2 nickname. Returning true makes the library schedule a rebind.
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
        // fieldId 0 stands for a change of the whole value, which is how a LiveData change is
        // reported; any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCpwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCpwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPwdGet = null;
        java.lang.String viewModelCpwdGet = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCpwd = null;
        ViewModelClickListener viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = null;
        app.country.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;

        // 0x37 is the union of the three LiveData bits, the view-model bit and the full-refresh
        // bit. If none is set, none of the reads below are needed.
        if ((dirtyFlags & 0x37L) != 0) {


            // The listener depends only on the view model, so it is refreshed for 0x10 or 0x20.
            // With a null view model this block is skipped, btnLogin gets a null listener and
            // clicks do nothing.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                    // read viewModel::onRegisterByModifyUserInfo
                viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener;
                if (viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener == null) {
                    viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = new ViewModelClickListener();
                    mViewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener;
                }
                // setValue returns the adapter itself, or null when given null.
                viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener = viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Mask 0x31 means a new-password change, a new view model or a full refresh. For
            // example, typing in etPwd sets only 0x1, so this block and the etPwd update run, and
            // the other fields are untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.getNewPassword();
                    }
                    // Called even with a null LiveData, so the observer on a previous view model's
                    // LiveData is dropped; slot 0 is what onFieldChange dispatches on.
                    updateLiveDataRegistration(0, viewModelPwd);
                    if (viewModelPwd != null) {
                        // read viewModel.pwd.getValue()
                        viewModelPwdGet = viewModelPwd.getValue();
                    }
            }
            // Same for confirm password: bit 0x2, slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cpwd
                        viewModelCpwd = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(1, viewModelCpwd);
                    if (viewModelCpwd != null) {
                        // read viewModel.cpwd.getValue()
                        viewModelCpwdGet = viewModelCpwd.getValue();
                    }
            }
            // Same for nickname: bit 0x4, slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(2, viewModelNickname);
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGet = viewModelNickname.getValue();
                    }
            }
        }
        // The views are written only after every read, using the values gathered above. A null
        // value, from a null view model or an empty LiveData, empties the field.
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnLogin.setOnClickListener(viewModelOnRegisterByModifyUserInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.etCpwd, viewModelCpwdGet);
        }
        // Only a full refresh attaches the text watchers, so each field gets its inverse listener
        // once. The listeners read mViewModel at change time, so a new view model needs no
        // re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCpwd, null, null, null, etCpwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNickname, null, null, null, etNicknameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, etPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.etNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etPwd, viewModelPwdGet);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model a click is forwarded to. executeBindings points it at the current one,
         * and onClick calls validateAndSubmit with the clicked view.
         */
        private RegisterViewModel value;
        public ViewModelClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this adapter is attached, because a null view model makes
            // executeBindings set a null listener instead.
            this.value.validateAndSubmit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Static tables built once per class: there are no included layouts, and views with an id but
     * no binding expression are mapped to their index in the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modify_user_title, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.iv_minicamera, 7);
        sViewsWithIds.put(R.id.rb_sex, 8);
        sViewsWithIds.put(R.id.rv_sex1, 9);
        sViewsWithIds.put(R.id.rv_sex2, 10);
    }
}

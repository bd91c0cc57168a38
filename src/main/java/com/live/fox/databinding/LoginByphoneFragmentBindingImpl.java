/*
 * Binds etPhone's text to the phone LiveData of the current LoginViewModel in both directions.
 * executeBindings writes the LiveData value into etPhone when the model or the value changes, and
 * on a full pass it installs a text watcher whose listener writes each edit back with setValue.
 * mDirtyFlags, guarded by this object's lock, records what changed between passes: 0x1 for the
 * LiveData, 0x2 for the model and 0x4 for a full invalidate.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;
import com.live.fox.ui.login.LoginViewModel;

public class LoginByphoneFragmentBindingImpl extends LoginByphoneFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only btn_login is found by id. Slot 0 is the root and slot 1 is etPhone, giving the 3
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.btn_login, 2);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.phone
            MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If either the model or its phone LiveData is null, the edit is dropped without
            // error. Nothing is stored until such a model is set.
            if (viewModelJavaLangObjectNull) {



                viewModelPhone = viewModel.getPhone();
                viewModelPhoneJavaLangObjectNull1 = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull1) {




                    // When the binding observes this LiveData, setValue reports back through
                    // onFieldChange and sets 0x1. The next pass then writes the same text into
                    // etPhone.
                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public LoginByphoneFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginByphoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the phone LiveData; the slot order must match
        // the casts.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.etPhone.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that installs the text watcher, so the watcher is set on
                // the first bind and again after each invalidateAll.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read phone from the new model and move the observer to
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // Receives the phone LiveData registered in slot 0. Field id 0 reports a change of the
        // whole value, sets 0x1 and returns true to request a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetJavaLangObjectNull = null;

        // 0x7 covers all three bits, so any change reads phone again. Example: an edit sets 0x1,
        // 0x1 & 0x7 is nonzero, so etPhone is rewritten, but 0x1 & 0x4 is zero, so no new watcher
        // is added.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Called even with null, so a null model or LiveData drops the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetJavaLangObjectNull = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            adapters.BindingAdapters.setTextString(this.etPhone, viewModelPhoneGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A model change alone keeps the existing watcher. This still works because the
            // listener reads mViewModel when it runs, not when it was installed.
            adapters.BindingAdapters.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

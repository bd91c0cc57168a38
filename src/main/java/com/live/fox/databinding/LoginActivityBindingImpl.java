/*
 * Keeps tvTitle's text in step with the title LiveData of the current LoginViewModel. Setting the
 * view model, or a change reported by that LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under this object's lock, re-registers
 * the observer on the current LiveData and writes its value through BindingAdapters.setTextString.
 * Bits 0x1, 0x4 and 0x8 mark the LiveData, the model and a full invalidate.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in mapBindings' array. Slot
     * 0 is the root and slot 1 is tvTitle, giving the 5 slots passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_login, 2);
        sViewsWithIds.put(R.id.layout_back, 3);
        sViewsWithIds.put(R.id.login_frame_layout, 4);
    }

    public LoginActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the title LiveData. Each cast maps an array slot
        // to a constructor parameter, so the indexes must match the slot numbering above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, tags the root so later bind calls
        // can find this binding, then schedules the first full bind.
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: both tests in
                // executeBindings include it, so every expression runs.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false, so a caller setting variables generically can tell
        // this layout does not declare it.
        if (4 == variableId) {
            setView((android.view.View) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, since
     * executeBindings never reads it.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the title from the new model, even when its
            // LiveData reported no change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(MutableLiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Field id 0 reports a change of the whole LiveData value. It sets 0x1 and returns true so
        // ViewDataBinding schedules a rebind; any other id returns false and is ignored.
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
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageTitleGet = null;
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPageTitleGetJavaLangObjectNull = null;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: after setViewModel the flags are 0x4, and 0x4
        // & 0xd is nonzero, so the title is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitleGet = viewModel.getTitle();
                }
                // Called even with null, so moving to a null model or a model without a title also
                // drops the observer on the previous LiveData.
                updateLiveDataRegistration(0, viewModelPageTitleGet);


                if (viewModelPageTitleGet != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelPageTitleGetJavaLangObjectNull = viewModelPageTitleGet.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, no LiveData or no value, null reaches the adapter.
            adapters.BindingAdapters.setTextString(this.tvTitle, viewModelPageTitleGetJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

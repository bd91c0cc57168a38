/*
 * Fills the dialog binding from an inflated view tree. mapBindings collects three views into an
 * array: slot 0 holds the root LinearLayout, and slots 1 and 2 hold the ids listed in
 * sViewsWithIds. The layout binds no variables and observes no fields, so the dirty-flag cycle
 * runs only once. invalidateAll marks the binding dirty and asks for a rebind, and executeBindings
 * then clears the flags without touching a view.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

/**
 * Binds the two views of dialog_country_code_select; the layout has no variables.
 */
public class DialogCountryCodeSelectBindingImpl extends DialogCountryCodeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are the array slots that the constructor casts: rv_country_code to
        // RecyclerView and tv_cancel to TextView.
        sViewsWithIds.put(R.id.rv_country_code, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCountryCodeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogCountryCodeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

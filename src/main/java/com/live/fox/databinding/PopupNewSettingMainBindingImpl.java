/*
 * Binds the popup layout, which has no variables and no observed data. The constructor maps nine
 * view slots, hands slots 1 to 8 to the base fields and keeps slot 0, the root layout, in a
 * private field. The dirty-flag cycle is kept: construction sets a flag and requests a rebind, and
 * executeBindings only clears it, because nothing is pushed into the views.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pandalive.ulive.R;

public class PopupNewSettingMainBindingImpl extends PopupNewSettingMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are the child views located by id; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_des, 1);
        sViewsWithIds.put(R.id.tv_record, 2);
        sViewsWithIds.put(R.id.tv_award, 3);
        sViewsWithIds.put(R.id.tv_sound, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
        sViewsWithIds.put(R.id.view_pager2, 6);
        sViewsWithIds.put(com.live.fox.R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
    }
    // views
    @NonNull
    private final com.yichen.androidktx.widget.ShapeFrameLayout mboundView0;

    public PopupNewSettingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupNewSettingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (com.yichen.androidktx.widget.ShapeFrameLayout) bindings[0];
        // Clears the root's binding tag once it is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough, since executeBindings tests none.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the view_dice_wheel layout, with no variables and no observed data.
 * Construction only locates the root FrameLayout and the RecyclerView and clears the root's tag,
 * and a binding pass does nothing but clear the dirty flag.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

public class ViewDiceWheelBindingImpl extends ViewDiceWheelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout mboundView0;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // rvDice fills slot 1 of the two-slot bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.rvDice, 1);
    }

    /**
     * A single bit, 0x1, means a pass is pending; the initial -1 is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1l;

    public ViewDiceWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewDiceWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no LiveData or observable is registered.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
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

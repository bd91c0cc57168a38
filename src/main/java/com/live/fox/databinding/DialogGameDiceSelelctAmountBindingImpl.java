/*
 * Wires the amount-selection layout so that tvOK's click goes through
 * ViewBindingAdapters.setThrottledClickListener with the current mV. setV stores the value, sets
 * bit 0 and requests a rebind. executeBindings snapshots and clears the flags under the lock, and
 * it sets the listener again when bit 0 or the full-rebind bit 1 is present.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogGameDiceSelelctAmountBindingImpl extends DialogGameDiceSelelctAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle and rvAmount get slots 2 and 3 by id. tvOK takes slot 1 with no id entry, so
        // mapBindings finds it by its binding tag, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvAmount, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogGameDiceSelelctAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvOK at 1, tvTitle at 2 and rvAmount at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogGameDiceSelelctAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0 and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOK.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit, which the 0x3 mask in executeBindings also catches.
            mDirtyFlags = 0x2L;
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
        // Only id 3 maps to a variable here; other ids return false.
        if (3 == variableId) {
            setV((com.live.fox.ui.dialog.lottery.DiceAmountSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setV(@Nullable com.live.fox.ui.dialog.lottery.DiceAmountSelectDialog V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent setV from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.ui.dialog.lottery.DiceAmountSelectDialog V = mV;

        // For example, after setV the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // set again with the new mV; a pass with no new bits leaves it alone.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setThrottledClickListener(this.tvOK, V);
        }
    }
    // bit 0: V, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

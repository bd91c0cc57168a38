/*
 * Wires the dice amount-picker layout so that clicks on both ivBack and tvOK go through
 * ViewBindingAdapters.setThrottledClickListener with the current mV. setV stores the value, sets
 * bit 0 and asks for a rebind. executeBindings takes and clears the flags under the lock, and when
 * bit 0 or the full-rebind bit 1 is present it sets both listeners together. Four views are found
 * by id and two by binding tag, and the constructor clears those tags afterwards.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public class DialogGameDiceSelelctMainBindingImpl extends DialogGameDiceSelelctMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map parentView, centerBg, rvAmount and tvTitle to slots 3 to 6; slots 1 and 2,
        // ivBack and tvOK, are tagged views with no entry here.
        sViewsWithIds.put(R.id.parentView, 3);
        sViewsWithIds.put(R.id.centerBg, 4);
        sViewsWithIds.put(R.id.rvAmount, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public DialogGameDiceSelelctMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGameDiceSelelctMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on ivBack, the root and tvOK are cleared once mapBindings has read them.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOK.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 1, which is enough to pass the 0x3 mask and set both listeners again
            // with whatever mV holds.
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
        // Id 3 is the only variable; any other id returns false and changes nothing.
        if (3 == variableId) {
            setV((com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setV(@Nullable com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog V) {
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
            // Snapshotting and clearing in one locked step means a setV during the bind pass sets
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog V = mV;

        // For example, setV leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so both listeners are
        // set in the same pass with the new mV and always share the same value.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setThrottledClickListener(this.ivBack, V);
            ViewBindingAdapters.setThrottledClickListener(this.tvOK, V);
        }
    }
    // bit 0: V, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

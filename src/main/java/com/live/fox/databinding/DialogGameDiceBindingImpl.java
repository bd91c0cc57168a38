/*
 * Connects the dice dialog layout, a ShapeFrameLayout root holding an included layout_dice_bet, to
 * its two variables. setVm and setV store a value, set a dirty bit and request a rebind. Later,
 * executeBindings snapshots and clears the bits under the lock, pushes only the changed values
 * into betLayout, and then runs the child's bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed down to betLayout so that parent and child stay in step.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.live.fox.R;
import com.yichen.androidktx.widget.ShapeFrameLayout;

public class DialogGameDiceBindingImpl extends DialogGameDiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root and slot 1 the included layout; setIncludes on slot 0
        // records that the root contains one include, layout_dice_bet, stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_dice_bet"},
            new int[] {1},
            new int[] {R.layout.layout_dice_bet});
        sViewsWithIds = null;
    }
    @NonNull
    private final ShapeFrameLayout mboundView0;

    public DialogGameDiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogGameDiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for observing betLayout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LayoutDiceBetBinding) bindings[1]
            );
        // Registers betLayout as a nested binding so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.betLayout);
        this.mboundView0 = (ShapeFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit, and both masks in executeBindings include it, so after
            // invalidateAll both variables are pushed again.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, because its flags are kept apart from these.
        betLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here even when this binding's own flags
        // are clear.
        if (betLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setVm and id 3 to setV; any other id returns false.
        if (6 == variableId) {
            setVm((com.live.fox.vm.GameDiceVM) variable);
        }
        else if (3 == variableId) {
            setV((com.live.fox.ui.dialog.lottery.BetDiceDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.live.fox.vm.GameDiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding see the change, and requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.live.fox.ui.dialog.lottery.BetDiceDialog V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware observation follows this
        // binding's.
        this.betLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, betLayout, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBetLayout((com.live.fox.databinding.LayoutDiceBetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBetLayout(LayoutDiceBetBinding BetLayout, int fieldId) {
        // Field id 0 stands for any property change; only that case sets bit 0 and returns true,
        // which asks for a rebind.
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
            // Copying and then clearing under the lock means a setter call made while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.vm.GameDiceVM Vm = mVm;
        com.live.fox.ui.dialog.lottery.BetDiceDialog V = mV;

        // 0xc combines bit 2 and bit 3. For example, after setV the flags are 0x4: 0x4 & 0xc =
        // 0x4, so V is pushed, while 0x4 & 0xa = 0 skips Vm.
        if ((dirtyFlags & 0xcL) != 0) {
            this.betLayout.setV(V);
        }
        // Likewise, 0xa pairs Vm's bit with the full-rebind bit; bit 0 alone matches neither mask.
        if ((dirtyFlags & 0xaL) != 0) {
            this.betLayout.setVm(Vm);
        }
        // Runs the child's pending bindings right after its variables change; when only bit 0 is
        // set, this call is all that happens.
        executeBindingsOn(betLayout);
    }
    // bit 0: betLayout, bit 1: Vm, bit 2: V, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

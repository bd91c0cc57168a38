/*
 * Binds the dice game detail screen to a view model and its activity. The constructor maps seven
 * views, one of which hosts an included bet layout with its own binding. Each setter sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings later pushes only the changed values into
 * the views and the nested binding. The nested bet binding is invalidated, checked for pending
 * work, rebound and given the lifecycle owner together with this one.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.live.fox.R;

public class GameDiceDetailActivityBindingImpl extends GameDiceDetailActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 of the seven-entry bindings array, the FrameLayout, hosts the included
        // layout_dice_bet, and that layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            3, new String[] {"layout_dice_bet"}, new int[] {4}, new int[] {R.layout.layout_dice_bet});
        // Views that have ids but no binding expressions are still mapped, to slots 5 and 6, so
        // their references can be handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.FrameLayout mboundView3;

    public GameDiceDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameDiceDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.live.fox.databinding.LayoutDiceBetBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers the bet binding as local field 0, which is what routes its change notices to
        // onFieldChange.
        setContainedBinding(this.betLayout);
        // Clears the tags that mapBindings used to locate views, so these tag slots are free
        // afterwards.
        this.ivBack.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 on its own is the invalidate-all bit, and
                // it matches both the v mask 0xc and the vm mask 0xa in executeBindings.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included bet binding counts as pending for this binding too.
        if (betLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6: vm, 3: v
        if (6 == variableId) {
            setVm((com.live.fox.vm.GameDiceVM) variable);
        }
        else if (3 == variableId) {
            setV((com.live.fox.ui.gamedetail.GameDiceDetailActivity) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.live.fox.vm.GameDiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is only tested through the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setV(com.live.fox.ui.gamedetail.GameDiceDetailActivity V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        betLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBetLayout((com.live.fox.databinding.LayoutDiceBetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBetLayout(com.live.fox.databinding.LayoutDiceBetBinding BetLayout, int fieldId) {
        // Field id 0 means the bet binding reported a change. Bit 0x1 only forces a pass, because
        // no step in executeBindings is keyed on it.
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.vm.GameDiceVM vm = mVm;
        com.live.fox.ui.gamedetail.GameDiceDetailActivity v = mV;
        // After only setV, the flags are 0x4, so 0x4 & 0xc is nonzero and this block runs, while
        // 0x4 & 0xa is zero and the vm block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.betLayout.setV(v);
            com.live.fox.databinding.ViewBindingAdapters.setThrottledClickListener(this.ivBack, v);
            com.live.fox.databinding.ViewBindingAdapters.setThrottledClickListener(this.ivSetting, v);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.betLayout.setVm(vm);
        }
        // This runs on every pass, so the bet binding applies its own pending changes after it has
        // received v and vm above.
        executeBindingsOn(betLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): betLayout
        flag 1 (0x2L): vm
        flag 2 (0x4L): v
        flag 3 (0x8L): null
    flag mapping end*/
}

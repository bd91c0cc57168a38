/*
 * Binds a dialog layout whose LinearLayout root holds a title, a RecyclerView and the tvUserTotal
 * TextView, and keeps tvUserTotal's text in step with the string LiveData from the GameRedVM's
 * getUserTotalText(). Calling setVm or invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. A change to the observed LiveData sets bit 0x1 through onFieldChange. executeBindings
 * then takes and clears the bits under the lock, registers the LiveData again as local field 0,
 * and writes its current value into tvUserTotal.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

@SuppressWarnings("unchecked")
public class DialogGameRedUserRoomBindingImpl extends DialogGameRedUserRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot 1
     * (tvUserTotal) has no id entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_game_help, 2);
        sViewsWithIds.put(R.id.rvRoom, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Size 4 covers slots 0 to 3: the root, tvUserTotal, the title and rvRoom.
     */
    public DialogGameRedUserRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogGameRedUserRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the user-total LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserTotal.setTag(null);
        setRootTag(root);
        // Forces a first pass, so tvUserTotal is written even before a vm is set. With no vm, its
        // text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xb mask used by executeBindings, so a full invalidation
                // reloads the LiveData and rewrites the text.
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
        // Example: setVariable(6, vm) goes to setVm and returns true, and setVariable(3, dialog)
        // goes to setV. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setVm((com.live.fox.vm.GameRedVM) variable);
        }
        else if (3 == variableId) {
            setV((com.live.fox.ui.dialog.lottery.GameRedUserRoomDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.live.fox.vm.GameRedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id, 6, that setVariable routes here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.live.fox.ui.dialog.lottery.GameRedUserRoomDialogFragment V) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mV = V;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Other ids return
                // false.
                return onChangeVmOnlineUserTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOnlineUserTotal(androidx.lifecycle.MutableLiveData<java.lang.String> VmOnlineUserTotal, int fieldId) {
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
        // Taking and clearing the flags together means a change flagged during this pass sets new
        // bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOnlineUserTotalGetValue = null;
        com.live.fox.vm.GameRedVM vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmOnlineUserTotal = null;

        // 0xb is 0x1|0x2|0x8: a LiveData change, a new vm, or a full invalidation. Example: after
        // setVm only, the flags are 0x2, and 0x2 & 0xb is nonzero, so the text is reloaded.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.OnlineUserTotal
                    vmOnlineUserTotal = vm.getUserTotalText();
                }
                // Runs even when the LiveData is null, so a replaced or cleared vm's LiveData
                // stops being observed.
                updateLiveDataRegistration(0, vmOnlineUserTotal);


                if (vmOnlineUserTotal != null) {
                    // read vm.OnlineUserTotal.getValue()
                    vmOnlineUserTotalGetValue = vmOnlineUserTotal.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same mask, so the text is rewritten only in passes that read it again.
            adapters.BindingAdapters.setText(this.tvUserTotal, vmOnlineUserTotalGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.OnlineUserTotal
        flag 1 (0x2L): vm
        flag 2 (0x4L): v
        flag 3 (0x8L): null
    flag mapping end*/
}

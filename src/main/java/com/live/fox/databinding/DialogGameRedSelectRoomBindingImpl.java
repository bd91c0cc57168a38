/*
 * Concrete binding for dialog_game_red_select_room. It maps the layout's views into an array,
 * passes them to the abstract parent and keeps one dirty-flag word for the binding runtime. The
 * public constructor calls mapBindings with four slots and sViewsWithIds, then the private
 * constructor casts slot 0 to the root LinearLayout and slots 1 to 3 to the child views. No
 * expressions are bound: executeBindings only clears mDirtyFlags, and the setters store variables
 * without requesting a rebind.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.RedRoomDialog;
import com.live.fox.vm.GameRedVM;

public class DialogGameRedSelectRoomBindingImpl extends DialogGameRedSelectRoomBinding {

    // 控件ID流
    private static final SparseIntArray sViewsWithIds;


    static {
        // Each view id maps to its index in the bindings array. Index 0 is taken by the root, so
        // numbering starts at 1 and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_game_help, 1);
        sViewsWithIds.put(R.id.tvTotal, 2);
        sViewsWithIds.put(R.id.rvRoom, 3);
    }

    // 控件存储流
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings already reports true before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogGameRedSelectRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogGameRedSelectRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        //初始化控件流
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind. The next executeBindings call resets them
        // to 0, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setVm and id 3 to setV. Any other id returns false and changes nothing,
        // and an object of the wrong type fails at the cast with a ClassCastException.
        if (6 == variableId) {
            setVm((GameRedVM) variable);
        } else if (3 == variableId) {
            setV((RedRoomDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setV(@Nullable RedRoomDialog RoomDialog) {
        // Neither setter touches mDirtyFlags or calls requestRebind, so assigning a variable
        // changes only the stored reference.
        this.mV = RoomDialog;
    }

    @Override
    public void setVm(@Nullable GameRedVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the local field count passed to super is 0 and no observable
        // field is ever registered.
        return false;
    }

    // 无包含布局
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


}

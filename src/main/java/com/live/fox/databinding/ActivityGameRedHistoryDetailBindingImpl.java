/*
 * Concrete binding for the same layout. It collects the tagged views into an array, passes six of
 * them to the parent constructor and keeps the root LinearLayout itself. The layout has no
 * variables and no observed fields, so a bind pass only clears a dirty flag, and setVariable and
 * onFieldChange always answer false.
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
 * Binds the views of activity_game_red_history_detail; the layout has no variables.
 */
public class ActivityGameRedHistoryDetailBindingImpl extends ActivityGameRedHistoryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // the root, so the six views take slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds.put(R.id.head_bar, 1);
        sViewsWithIds.put(R.id.rv_qiang, 2);
        sViewsWithIds.put(R.id.tv_expect, 3);
        sViewsWithIds.put(R.id.tv_lottery_name, 4);
        sViewsWithIds.put(R.id.tv_push_money, 5);
        sViewsWithIds.put(R.id.tv_push_user_name, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll or
     * executeBindings resets it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGameRedHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGameRedHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) clears the layout tag used while mapping, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and calls requestRebind, so executeBindings runs on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because with no variables the only dirty state is the initial
            // bind.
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
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views. Clearing the flags makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
}

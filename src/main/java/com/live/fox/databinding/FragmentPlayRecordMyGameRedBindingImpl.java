/*
 * Concrete binding for the my-game-red record layout. It finds eleven views by id under a
 * ShapeLinearLayout root and hands them to the base class in its parameter order. The layout has
 * no variables and no observed fields. invalidateAll sets bit 0x1, hasPendingBindings reports it,
 * and executeBindings clears it without binding anything.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pandalive.ulive.R;

public class FragmentPlayRecordMyGameRedBindingImpl extends FragmentPlayRecordMyGameRedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the ids take slots 1 to 11. The four header ids are read from
        // com.live.fox.R, and the others from the imported R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sll_top, 1);
        sViewsWithIds.put(R.id.tv_today, 2);
        sViewsWithIds.put(R.id.tv_yesterday, 3);
        sViewsWithIds.put(R.id.tv_three, 4);
        sViewsWithIds.put(R.id.tv_seven, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(com.live.fox.R.id.llItemTitle, 7);
        sViewsWithIds.put(com.live.fox.R.id.tvExpect, 8);
        sViewsWithIds.put(com.live.fox.R.id.tvPushTitle, 9);
        sViewsWithIds.put(com.live.fox.R.id.tvPullTitle, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    @NonNull
    private final com.yichen.androidktx.widget.ShapeLinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPlayRecordMyGameRedBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 12 covers the root and the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlayRecordMyGameRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // llItemTitle is slot 7 but comes first, and tvYesterday is slot 3 but comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.yichen.androidktx.widget.ShapeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[5]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[4]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[2]
            , (com.yichen.androidktx.widget.ShapeTextView) bindings[3]
            );
        // The root is cast to ShapeLinearLayout, not LinearLayout as in the sibling record
        // layouts.
        this.mboundView0 = (com.yichen.androidktx.widget.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Keeps a remembered link between a view, its parent, its layout params and its child position, so
 * the view can later be put back into that parent or into another one. saveView records this
 * state, and attachTo or reattach use it to re-add the view at full screen size. detachFromParent
 * is the shared step that frees the view from any current parent before it is added elsewhere.
 */
package com.live.fox.ui.windowmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

import com.live.fox.utils.DensityUtils;

/**
 * 保存和恢复 View 的状态
 */
class ViewRestorer {
    /**
     * Weak references keep the restorer from holding the view or the parent alive, so the getters
     * return null once either one is collected.
     */
    private WeakReference<View> viewRef;
    private WeakReference<ViewGroup> parentRef;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * -1 means no index is known, and addView treats -1 as appending at the end.
     */
    private int childIndex = -1;

    /**
     * 当 View 已经挂在某个 ViewParent 上时，主动将其从父控件移除。
     * <p>
     * 否则再把它 add 到别的父控件时 Android 会抛异常：
     * addView failed: specified child already has a parent.
     * You must call removeView() on the child's parent first.
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        // Any exception from the cast or the removal is printed and swallowed, so the view may
        // still be attached afterwards.
        try {
            ((ViewGroup) parent).removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearState() {
        viewRef = null;
        parentRef = null;
        layoutParams = null;
        childIndex = -1;
    }

    public ViewGroup getParentGroup() {
        if (parentRef == null) {
            return null;
        }
        return parentRef.get();
    }

    public View getView() {
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

    public void reattach(Context context) {
        attachTo(getParentGroup(), context);
    }

    public void attachTo(ViewGroup newParent, Context context) {
        if (newParent == null) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }
        // Adding the view to the parent that already holds it would be a needless remove and add
        // cycle, so this case returns early.
        if (view.getParent() == newParent) {
            return;
        }
        ViewRestorer.detachFromParent(view);
        // This changes the saved params in place to full screen size, so it relies on saveView
        // having captured non-null params.
        layoutParams.width = DensityUtils.getScreenWidth(context);
        layoutParams.height = DensityUtils.getScreenHeight(context);
        // The saved index is used only while it still fits. For example, index 5 with 3 children
        // falls back to -1, which appends the view.
        int index = childIndex <= newParent.getChildCount() ? childIndex : -1;
        newParent.addView(view, index, layoutParams);
    }

    public void saveView(View view) {
        // State is cleared first, so a null or parentless view leaves no stale parent or index
        // from an earlier save.
        clearState();
        if (view == null) {
            return;
        }
        viewRef = new WeakReference<>(view);
        layoutParams = view.getLayoutParams();

        ViewParent parent = view.getParent();
        // Only a ViewGroup parent is recorded; otherwise parentRef stays null and reattach does
        // nothing.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            parentRef = new WeakReference<>(group);
            childIndex = group.indexOfChild(view);
        }
    }
}

/*
 * Catches only IndexOutOfBoundsException from the normal linear layout pass; every other exception
 * still propagates.
 */
package com.live.fox.ui.honelive;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for chat lists whose data is replaced while a layout is pending: the
 * inconsistency RecyclerView then reports is logged and the layout skipped instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("WrapContentLinearLayout", "layout skipped: " + e.getMessage());
        }
    }
}

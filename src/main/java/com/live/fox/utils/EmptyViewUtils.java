/*
 * Inflates the shared empty-state layout for a RecyclerView, makes its background transparent and
 * hands it to the quick adapter as its empty view.
 */
package com.live.fox.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;

public class EmptyViewUtils {

    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        Context context = recyclerView.getContext();

        // The parent is passed only so the layout params resolve; attachToRoot false leaves the
        // view unattached, for the adapter to place.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,
                viewGroup, false);
        emptyView.findViewById(R.id.emptyView_background)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        if (emptyView.getParent() != null){
            viewGroup.removeView(emptyView);
        }

        adapter.setEmptyView(emptyView);
    }
}

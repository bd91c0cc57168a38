/*
 * Adapter child-view click listener bound to a SearchActivity; it passes the adapter, the clicked
 * child view and the item position to SearchActivity.onListItemChildClick.
 */
package com.live.fox.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SearchActivity activity;

    public SearchItemChildClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchActivity.onListItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}

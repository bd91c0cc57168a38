/*
 * Adapter item click listener bound to a SearchActivity; each click passes the adapter, clicked
 * view and item position to SearchActivity.onSecondListItemClick.
 */
package com.live.fox.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemClickListenerB implements BaseQuickAdapter.OnItemClickListener {
    public final SearchActivity activity;

    public SearchItemClickListenerB(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchActivity.onSecondListItemClick(this.activity, baseQuickAdapter, view, i);
    }
}

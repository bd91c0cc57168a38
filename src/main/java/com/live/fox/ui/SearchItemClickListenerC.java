/*
 * Adapter item click listener bound to a SearchActivity; each click passes the adapter, clicked
 * view and item position to SearchActivity.onThirdListItemClick.
 */
package com.live.fox.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchItemClickListenerC implements BaseQuickAdapter.OnItemClickListener {
    public final SearchActivity activity;

    public SearchItemClickListenerC(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchActivity.onThirdListItemClick(this.activity, baseQuickAdapter, view, i);
    }
}

/*
 * Passes item clicks from a list adapter to PromoteListFragment.handleItemClick, together with the
 * owning fragment, the adapter, the clicked view and its position.
 */
package com.live.fox.ui.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表条目点击监听，转交给 {@link PromoteListFragment} 处理。
 */
public final class HomeLiveItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {

    public final PromoteListFragment owner;

    public HomeLiveItemClickListener2(PromoteListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PromoteListFragment.handleItemClick(owner, adapter, view, position);
    }
}

/*
 * Fixes an adapter and an item position when created, and on each click passes both, with the
 * clicked view, to the static LiveListAdapter.handleItemClick.
 */
package com.live.fox.ui.home;

import android.view.View;

public final class LiveListClickListener implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final int position;

    public LiveListClickListener(LiveListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        LiveListAdapter.handleItemClick(adapter, position, it);
    }
}

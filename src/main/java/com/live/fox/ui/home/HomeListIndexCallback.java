/*
 * Relays index changes to HomeLiveListAdapter.openAdvert, together with the adapter and item list
 * fixed when the callback is built.
 */
package com.live.fox.ui.home;

import java.util.List;

import indicator.OnIndexChangeListener;

public final class HomeListIndexCallback implements OnIndexChangeListener {
    public final HomeLiveListAdapter homeAdapter;
    public final List items;

    public HomeListIndexCallback(HomeLiveListAdapter homeAdapter, List items) {
        this.homeAdapter = homeAdapter;
        this.items = items;
    }

    @Override
    public final void onIndexChanged(int index) {
        // A list object swapped in after construction is not seen here; only the captured
        // reference is used.
        HomeLiveListAdapter.openAdvert(this.homeAdapter, this.items, index);
    }
}

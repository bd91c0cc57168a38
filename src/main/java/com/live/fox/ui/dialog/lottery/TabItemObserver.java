/*
 * LiveData observer that casts each emitted value to MinuteTabItem and hands it, with the owning
 * fragment, to TigerGameDialogFragment.onTabItemChanged.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.MinuteTabItem;

public final class TabItemObserver implements androidx.lifecycle.Observer {

    public final TigerGameDialogFragment owner;

    public TabItemObserver(TigerGameDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object arg1) {
        // The cast throws ClassCastException if any other type is emitted.
        TigerGameDialogFragment.onTabItemChanged(this.owner, (MinuteTabItem) arg1);
    }
}

/*
 * Click listener that holds one LiveRoomFragment and hands each click, with the clicked view, to
 * the static LiveRoomFragment.onClick2.
 */
package com.live.fox.common;

import android.view.View;

public final class HostClickListenerB implements View.OnClickListener {
    public final LiveRoomFragment host;

    public HostClickListenerB(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.onClick2(host, view);
    }
}

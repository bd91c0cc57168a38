/*
 * Click listener that holds one LiveRoomFragment and hands each click, with the clicked view, to
 * the static LiveRoomFragment.onClick3.
 */
package com.live.fox.common;

import android.view.View;

public final class HostClickListenerC implements View.OnClickListener {
    public final LiveRoomFragment host;

    public HostClickListenerC(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.onClick3(host, view);
    }
}

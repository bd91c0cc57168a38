package com.live.fox.common;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that passes every message, with the owning fragment, to
 * LiveRoomFragment.onMessage and returns its handled flag.
 */
public final class DeliveryHandlerCallback implements Handler.Callback {

    public final LiveRoomFragment owner;

    public DeliveryHandlerCallback(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final boolean handleMessage(Message message) {
        return LiveRoomFragment.onMessage(owner, message);
    }
}

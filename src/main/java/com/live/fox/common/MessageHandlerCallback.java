package com.live.fox.common;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that passes every message, with the owning fragment, to
 * LiveRoomFragment.handleAdMessage and returns its handled flag.
 */
public final class MessageHandlerCallback implements Handler.Callback {

    public final LiveRoomFragment owner;

    public MessageHandlerCallback(LiveRoomFragment owner) { this.owner = owner; }

    @Override
    public final boolean handleMessage(Message message) {
        return LiveRoomFragment.handleAdMessage(owner, message);
    }
}

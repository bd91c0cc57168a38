/*
 * Handler callback that routes every Message to the static LiveRoomFragment.handleMessage for the
 * held fragment and returns its result, which tells the Handler whether the message was handled.
 */
package com.live.fox.common;

import android.os.Handler;
import android.os.Message;

public final class HostHandlerCallback implements Handler.Callback {
    public final LiveRoomFragment host;

    public HostHandlerCallback(LiveRoomFragment host) {
        this.host = host;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return LiveRoomFragment.handleMessage(host, message);
    }
}

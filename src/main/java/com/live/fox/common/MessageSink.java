package com.live.fox.common;

import app.logging.LogSink;

/**
 * Shared stateless log sink that passes each message unchanged to CommonApp.log.
 */
public final class MessageSink implements LogSink {
    public static final MessageSink INSTANCE = new MessageSink();
    private MessageSink() {}
    @Override public final void log(final String msg) { CommonApp.log(msg); }
}

/*
 * Shared Handler.Callback that passes each message to SplashPresenter.handleMessage, whose boolean
 * result tells the Handler whether the message was handled.
 */
package com.live.fox.ui;

import android.os.Handler;
import android.os.Message;

public final class AppMessageCallback implements Handler.Callback {
    public static final AppMessageCallback INSTANCE = new AppMessageCallback();

    private AppMessageCallback() {
    }

    @Override
    public final boolean handleMessage(Message message) {
        return SplashPresenter.handleMessage(message);
    }
}

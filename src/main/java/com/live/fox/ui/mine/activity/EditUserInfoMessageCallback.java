/*
 * Lets a Handler route its messages to the static EditUserInfoActivity.handleMessage for the
 * activity captured at construction.
 */
package com.live.fox.ui.mine.activity;

import android.os.Handler;
import android.os.Message;

public final class EditUserInfoMessageCallback implements Handler.Callback {
    public final EditUserInfoActivity activity;

    public EditUserInfoMessageCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning true tells the Handler the message was consumed, so its own handleMessage is
        // skipped.
        return EditUserInfoActivity.handleMessage(activity, message);
    }
}

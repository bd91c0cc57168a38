/*
 * Takes a value from a ValueConsumer source, casts it to Boolean and passes it to the static
 * EditUserInfoActivity.handleCameraPermission.
 */
package com.live.fox.ui.mine.activity;

import function.ValueConsumer;

public final class EditUserInfoConsumer implements ValueConsumer {
    public final EditUserInfoActivity activity;

    public EditUserInfoConsumer(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) {
        // A non-Boolean argument throws ClassCastException here, while null passes the cast as
        // null.
        EditUserInfoActivity.handleCameraPermission(activity, (Boolean) granted);
    }
}

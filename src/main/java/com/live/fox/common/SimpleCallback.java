/*
 * Bind callback whose next() runs LiveRoomFragment.onBindCallbackNext with the fragment captured
 * at construction.
 */
package com.live.fox.common;

import com.live.fox.utils.WeixinBindDialogManager;

public final class SimpleCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final LiveRoomFragment owner;

    public SimpleCallback(LiveRoomFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void next() {
        LiveRoomFragment.onBindCallbackNext(this.owner);
    }
}

package com.live.fox.common;

import com.live.fox.utils.WeixinBindDialogManager;

/**
 * Shared stateless bind callback whose next() calls LiveRoomFragment.proceedNextStep with no
 * arguments.
 */
public final class NextStepCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public static final NextStepCallback INSTANCE = new NextStepCallback();
    private NextStepCallback() {}
    @Override public final void next() { LiveRoomFragment.proceedNextStep(); }
}

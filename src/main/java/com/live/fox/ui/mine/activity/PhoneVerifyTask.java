/*
 * Runnable that, when run, calls SendCodeCallback.dispatch with the owner and the phone string,
 * both captured at construction.
 */
package com.live.fox.ui.mine.activity;

public final class PhoneVerifyTask implements Runnable {
    public final SendCodeCallback owner;
    public final String phone;

    public PhoneVerifyTask(SendCodeCallback owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void run() {
        SendCodeCallback.dispatch(owner, phone);
    }
}

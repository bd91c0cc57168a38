package com.live.fox.ui.mine.activity;

public final class PhoneVerifyTask implements Runnable {
    public final PhoneVertifyActivity.SendCodeCallback owner;
    public final String phone;

    public PhoneVerifyTask(PhoneVertifyActivity.SendCodeCallback owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void run() {
        // phone is fixed at construction, so the dispatch uses the number as it was then.
        PhoneVertifyActivity.SendCodeCallback.dispatch(owner, phone);
    }
}

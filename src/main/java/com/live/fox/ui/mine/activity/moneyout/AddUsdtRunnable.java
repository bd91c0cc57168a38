package com.live.fox.ui.mine.activity.moneyout;

/**
 * Runnable wrapper that forwards run to the static callStartCodeFlow with the captured owner.
 */
public final class AddUsdtRunnable implements Runnable {

    public final AddUsdtActivity.SendCodeCallback owner;

    public AddUsdtRunnable(AddUsdtActivity.SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AddUsdtActivity.SendCodeCallback.callStartCodeFlow(owner);
    }
}

package com.live.fox.ui.mine.activity.moneyout;

/**
 * Runnable wrapper that forwards run to the captured owner's startCodeFlow.
 */
public final class AddUsdtRunnable implements Runnable {

    public final SendCodeCallback owner;

    public AddUsdtRunnable(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.startCodeFlow();
    }
}

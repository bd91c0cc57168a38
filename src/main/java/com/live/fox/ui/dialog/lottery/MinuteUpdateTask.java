/*
 * Runnable wrapper: each run calls reportLotteryOpen directly on the OneMinuteGameDialog captured
 * at construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class MinuteUpdateTask implements Runnable {

    public final OneMinuteGameDialog owner;

    public MinuteUpdateTask(OneMinuteGameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.reportLotteryOpen();
    }
}

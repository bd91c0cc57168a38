/*
 * BetResultCallbacks success listener that calls onBetSuccess on the PlayTwoLotteryDialog captured
 * at construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class PlayTwoSuccessCallback
    implements BetResultCallbacks.SuccessListener {

    public final PlayTwoLotteryDialog owner;

    public PlayTwoSuccessCallback(PlayTwoLotteryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess() {
        this.owner.onBetSuccess();
    }
}

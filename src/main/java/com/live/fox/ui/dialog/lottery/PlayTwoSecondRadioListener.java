/*
 * Radio group listener that sends each checked-change event, with the owning PlayTwoLotteryDialog,
 * to the static onSecondTabChecked handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class PlayTwoSecondRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final PlayTwoLotteryDialog owner;

    public PlayTwoSecondRadioListener(PlayTwoLotteryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup arg1, int arg2) {
        PlayTwoLotteryDialog.onSecondTabChecked(this.owner, arg1, arg2);
    }
}

/*
 * Radio group listener that sends each checked-change event, with the owning PlayTwoLotteryDialog,
 * to the static onFirstTabChecked handler.
 */
package com.live.fox.ui.dialog.lottery;

public final class PlayTwoFirstRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final PlayTwoLotteryDialog owner;

    public PlayTwoFirstRadioListener(PlayTwoLotteryDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup arg1, int arg2) {
        PlayTwoLotteryDialog.onFirstTabChecked(this.owner, arg1, arg2);
    }
}

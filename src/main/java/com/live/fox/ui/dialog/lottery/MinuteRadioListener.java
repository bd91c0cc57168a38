/*
 * Radio group listener that sends each checked-change event, with the owning OneMinuteGameDialog
 * and the decoration captured at construction, to the static callTabChecked handler.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.ui.adapter.FMinuteAdapter;

public final class MinuteRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final OneMinuteGameDialog owner;
    /**
     * Holds the FMinuteAdapter.GridSpacingDecoration given at construction, which is passed
     * through unchanged.
     */
    public final FMinuteAdapter.GridSpacingDecoration adapter;

    public MinuteRadioListener(OneMinuteGameDialog owner, FMinuteAdapter.GridSpacingDecoration adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup arg1, int arg2) {
        OneMinuteGameDialog.callTabChecked(this.owner, adapter, arg1, arg2);
    }
}

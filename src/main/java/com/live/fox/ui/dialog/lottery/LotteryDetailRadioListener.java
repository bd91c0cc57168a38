/*
 * Radio group listener that sends each checked-change event, with the owning BrnnBetDialogFragment
 * and the RecyclerView and decoration captured at construction, to the static onDetailTabChecked
 * handler.
 */
package com.live.fox.ui.dialog.lottery;

import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.ui.adapter.FMinuteAdapter;

public final class LotteryDetailRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final BrnnBetDialogFragment owner;
    public final RecyclerView recyclerView;
    /**
     * Holds the FMinuteAdapter.GridSpacingDecoration given at construction, which is passed
     * through unchanged on every event.
     */
    public final FMinuteAdapter.GridSpacingDecoration adapter;

    public LotteryDetailRadioListener(BrnnBetDialogFragment owner, RecyclerView recyclerView, FMinuteAdapter.GridSpacingDecoration adapter) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup arg1, int arg2) {
        BrnnBetDialogFragment.onDetailTabChecked(this.owner, recyclerView, adapter, arg1, arg2);
    }
}

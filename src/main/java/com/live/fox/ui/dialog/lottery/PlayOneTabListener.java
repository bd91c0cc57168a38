/*
 * Forwards RadioGroup checked changes to PlayOneLotteryDialog.onTabChecked. It adds the
 * RecyclerView captured at construction, which the callback itself does not supply, so the static
 * handler receives both the dialog and that list.
 */
package com.live.fox.ui.dialog.lottery;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayOneTabListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final PlayOneLotteryDialog fragment;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PlayOneTabListener(PlayOneLotteryDialog fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        PlayOneLotteryDialog.onTabChecked(fragment,recyclerView,group,checkedId);
    }
}

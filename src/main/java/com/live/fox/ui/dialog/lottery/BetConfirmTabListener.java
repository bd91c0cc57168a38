/*
 * Forwards RadioGroup selection changes to BetConfirmDialog.onTabChecked with the held dialog, the
 * group and the id of the newly checked button.
 */
package com.live.fox.ui.dialog.lottery;

public final class BetConfirmTabListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    public final BetConfirmDialog fragment;

    public BetConfirmTabListener(BetConfirmDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        BetConfirmDialog.onTabChecked(fragment, group, checkedId);
    }
}

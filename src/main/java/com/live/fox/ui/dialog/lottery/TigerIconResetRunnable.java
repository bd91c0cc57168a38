/*
 * Pairs a TigerGameDialogFragment with one ImageView and, when run, hands both to
 * TigerGameDialogFragment.dispatchIconReset. Because the icon is fixed, each icon needs its own
 * instance.
 */
package com.live.fox.ui.dialog.lottery;

import android.widget.ImageView;

public final class TigerIconResetRunnable implements Runnable {

    public final TigerGameDialogFragment fragment;
    public final ImageView icon;

    public TigerIconResetRunnable(TigerGameDialogFragment fragment, ImageView icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void run() {
        TigerGameDialogFragment.dispatchIconReset(fragment, icon);
    }
}

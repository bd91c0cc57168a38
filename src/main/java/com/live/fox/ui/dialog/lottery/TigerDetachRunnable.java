/*
 * Each run() calls TigerGameDialogFragment.dispatchDetach with the fragment captured at
 * construction; the runnable carries no other state.
 */
package com.live.fox.ui.dialog.lottery;

public final class TigerDetachRunnable implements Runnable {

    public final TigerGameDialogFragment fragment;

    public TigerDetachRunnable(TigerGameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TigerGameDialogFragment.dispatchDetach(fragment);
    }
}

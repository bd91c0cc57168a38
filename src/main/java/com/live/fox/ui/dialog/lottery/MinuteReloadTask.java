/*
 * Runnable wrapper: each run calls OneMinuteGameDialog.callEnableCodeButtons for the dialog
 * captured at construction.
 */
package com.live.fox.ui.dialog.lottery;

public final class MinuteReloadTask implements Runnable {

    public final OneMinuteGameDialog owner;

    public MinuteReloadTask(OneMinuteGameDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        OneMinuteGameDialog.callEnableCodeButtons(this.owner);
    }
}

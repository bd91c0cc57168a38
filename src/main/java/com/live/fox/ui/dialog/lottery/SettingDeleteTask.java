/*
 * Runnable that, when run, passes the NewSettingPopup and the LiveGame item captured at
 * construction to NewSettingPopup.GameItemActions.SettingDeleter.delete.
 */
package com.live.fox.ui.dialog.lottery;

import com.live.fox.data.entity.response.LiveGame;

public final class SettingDeleteTask implements Runnable {

    public final NewSettingPopup owner;
    /**
     * Fixed when the task is created, so a delayed run still acts on this item.
     */
    public final LiveGame item;

    public SettingDeleteTask(NewSettingPopup owner, LiveGame item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        NewSettingPopup.GameItemActions.SettingDeleter.delete(this.owner, this.item);
    }
}

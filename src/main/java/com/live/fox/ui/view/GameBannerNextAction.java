/*
 * Holds a banner list, an index and an activity so that, when next() fires as a
 * WeixinBindCallback, GameTopBanner.BannerAction.showBanner is called with exactly those captured
 * values.
 */
package com.live.fox.ui.view;

import android.app.Activity;

import com.live.fox.utils.WeixinBindDialogManager.WeixinBindCallback;

import java.util.List;

public final class GameBannerNextAction implements WeixinBindCallback {
    public final List list;
    public final int index;
    public final Activity activity;

    public GameBannerNextAction(List list, int index, Activity activity) {
        this.list = list;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void next() {
        GameTopBanner.BannerAction.showBanner(list, index, activity);
    }
}

/*
 * Runnable that captures an activity and an ImageView at construction and passes both to
 * GameBettingTigerDetailActivity.handleImageRefresh on each run. Both fields are final, so one
 * task always targets the same view.
 */
package com.live.fox.ui.gamedetail;

import android.widget.ImageView;

public final class TigerImageRefreshTask implements Runnable {

    public final GameBettingTigerDetailActivity activity;
    public final ImageView imageView;

    public TigerImageRefreshTask(GameBettingTigerDetailActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        GameBettingTigerDetailActivity.handleImageRefresh(activity, imageView);
    }
}

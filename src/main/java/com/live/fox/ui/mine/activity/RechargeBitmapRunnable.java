/*
 * Packs an activity and a bitmap into a Runnable, so the call to RechargeActivity.showQrBitmap can
 * run later on whichever thread executes it.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;

public final class RechargeBitmapRunnable implements Runnable {
    public final RechargeActivity activity;
    public final Bitmap bitmap;

    public RechargeBitmapRunnable(RechargeActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        RechargeActivity.showQrBitmap(activity, bitmap);
    }
}

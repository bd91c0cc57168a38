/*
 * Packs a RechargeNewFragment, held in the field named activity, and a bitmap into a Runnable, so
 * RechargeNewFragment.onQrBitmapLoaded runs whenever it is executed.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;

public final class TransferBitmapRunnable implements Runnable {
    public final RechargeNewFragment activity;
    public final Bitmap bitmap;

    public TransferBitmapRunnable(RechargeNewFragment activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        RechargeNewFragment.onQrBitmapLoaded(activity, bitmap);
    }
}

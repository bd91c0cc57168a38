/*
 * Scales each pager page by its distance from the centre: position 0 keeps full size, 0.5 gives
 * 0.95, and 1 or more stays at 0.9.
 */
package com.live.fox.utils;

import android.view.View;

import transformer.BasePageTransformer;

/** Banner pages shrink as they move away from the centre, to 0.9 of their size one page off. */
public class ScalePageTransformer extends BasePageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    protected void onTransform(View view, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}

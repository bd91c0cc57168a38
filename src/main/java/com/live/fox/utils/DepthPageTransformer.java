/*
 * Page transformer that shrinks pages as they move off centre and shifts them back toward the
 * middle.
 */
package com.live.fox.utils;

import android.view.View;

import transformer.BasePageTransformer;

public class DepthPageTransformer extends BasePageTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (!(position >= -1 || position <= 1)) {
            return;
        }

        int height = view.getHeight();
        // Scale is 1 - |position|, floored at 0.85: position 0.1 gives 0.9, and position 0.5 gives
        // 0.85.
        float scale = Math.max(0.85f, 1 - Math.abs(position));
        float vertMargin = height * (1 - scale) / 2;
        float horzMargin = view.getWidth() * (1 - scale) / 2;
        view.setPivotY(height * 0.5f);
        // Pages left of centre shift right, and pages right of centre shift left.
        if (position < 0) {
            view.setTranslationX((horzMargin - vertMargin / 2));
        } else {
            view.setTranslationX(-(horzMargin - vertMargin / 2));
        }

        view.setScaleX(scale);
        view.setScaleY(scale);
    }

}

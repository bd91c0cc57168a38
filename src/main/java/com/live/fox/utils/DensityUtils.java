package com.live.fox.utils;

public final class DensityUtils {

    public static int dp2px(float dpVal) {
        final float scale = ActivityUtils2.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds positive results to the nearest pixel. 10 dp at density 2.75 gives
        // 28.
        return (int) (dpVal * scale + 0.5f);
    }

}

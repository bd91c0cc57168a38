/*
 * Converts dp to pixels and reads screen size and device build fields; the overloads without a
 * Context use ActivityUtils.getApplication.
 */
package com.live.fox.utils;

import android.content.Context;
import android.os.Build;

public final class DensityUtils {

    public static int dp2px(float dpVal) {
        final float scale = ActivityUtils.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dpVal * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    public static int getScreenWidth() {
        return getScreenWidth(ActivityUtils.getApplication());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(ActivityUtils.getApplication());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }
}

/*
 * Reads the installed version name through the package manager of the application held by
 * ActivityUtils. It then builds a user agent string from that name plus the screen size from
 * DensityUtils.
 */
package com.live.fox.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.live.fox.utils.DensityUtils;

public final class AppInfoUtils {

    public static String getVersionName() {
        return getVersionName(ActivityUtils.getApplication().getPackageName());
    }

    public static String getVersionName(String packageName) {
        // Blank or null names return null without querying the package manager.
        if (isBlank(packageName)) return null;
        try {
            PackageInfo pi = ActivityUtils.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        final int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getUserAgent() {
        // String concatenation turns a missing version into the text null. Example: version 1.2 on
        // a 1080 by 1920 screen gives qyzb110__1.2_1080_1920.
        return "qyzb110__" + getVersionName() + "_" + DensityUtils.getScreenWidth() + "_" + DensityUtils.getScreenHeight();
    }
}

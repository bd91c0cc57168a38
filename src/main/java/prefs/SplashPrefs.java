/*
 * Writes the given flag under one fixed key through SpUtils' default store, replacing the value
 * written at the last start.
 */
package prefs;

import com.live.fox.utils.SpUtils;

/**
 * What the splash screen keeps between launches: the start flag it sets on every start.
 */
public final class SplashPrefs {
    private static final String KEY_START_FLAG = "splash_start_flag";

    private SplashPrefs() {
    }

    public static void setStartFlag(String flag) {
        SpUtils.getDefault().putString3(KEY_START_FLAG, flag);
    }
}

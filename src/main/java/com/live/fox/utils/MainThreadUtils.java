package com.live.fox.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtils {

    // A main-looper handler is created on class load but not kept.
    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * No-op methods. Their arguments are evaluated and discarded.
     */
    public static void ignore(int value) {
    }

    public static void ignore(int first, int second, int third) {
    }

    public static void skip(int value) {
    }
}

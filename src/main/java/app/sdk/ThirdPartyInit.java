/*
 * Keeps the id given to init and answers false to both checks whatever the arguments are, so
 * callers that gate on them always go ahead.
 */
package app.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the crash-report / anti-tamper SDK that the app starts (init) and asks whether
 * this environment is blocked (isBlocked). No such SDK runs here: init only records that it was
 * started, and no environment is blocked.
 */
public class ThirdPartyInit {
    private static String appId;

    /**
     * Starts crash reporting under the given app id; answers whether the SDK flags this
     * environment (CommonApp keeps it, and registration refuses code checks while flagged), which
     * it never does here.
     */
    public static boolean init(Context context, String id) {
        // The id sits in a static field, so a later init call replaces it.
        appId = id;
        return false;
    }

    /** Whether the device or environment is refused (emulator, tampering); never here. */
    public static boolean isBlocked(Activity activity, Object options) {
        return false;
    }
}

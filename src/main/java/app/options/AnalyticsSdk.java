/*
 * Only logs: init and start do nothing, setDebug just tags later log lines, and trackRegister logs
 * a register event with value 200.
 */
package app.options;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK that the app starts and reports registrations to. There is no
 * analytics service here: events go to the log.
 */
public class AnalyticsSdk {
    private static boolean debug;

    public static void init(Context context) {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void start(Context context) {
    }

    public static void trackRegister() {
        reportEvent("register", 200L, null);
    }

    public static void reportEvent(String event, long value, Map<String, String> custom) {
        // A null custom map is printed as null in the log line.
        Log.i("AnalyticsSdk", event + " " + value + " " + custom + (debug ? " (debug)" : ""));
    }
}

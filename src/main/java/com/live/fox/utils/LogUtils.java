/*
 * Sends all of its level-named entry points into one writer. The writer picks a tag, joins the
 * remaining parts with spaces, appends one throwable's stack trace and prints at the chosen
 * priority. One shared Config holds the switch that silences everything.
 */
package com.live.fox.utils;

import android.util.Log;

/**
 * App-wide log helper on android.util.Log. With one argument the message is logged under the
 * default tag; with more, the first is the tag and the rest the message (a Throwable among them
 * is logged with its stack). Nothing is written while the log switch is off.
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LiveFox";
    private static final Config CONFIG = new Config();

    public static final class Config {
        /**
         * volatile, so a switch flipped on one thread is seen by loggers on other threads.
         */
        private volatile boolean logSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public boolean isLogSwitch() {
            return logSwitch;
        }
    }

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void v(Object... contents) {
        write(Log.VERBOSE, contents);
    }

    public static void debug(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void logDebug(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void log(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void print(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void logMessage(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void logHeaders(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void logParams(Object... contents) {
        write(Log.DEBUG, contents);
    }

    public static void info(Object... contents) {
        write(Log.INFO, contents);
    }

    public static void logInfo(Object... contents) {
        write(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        write(Log.WARN, contents);
    }

    public static void warn(Object... contents) {
        write(Log.WARN, contents);
    }

    public static void logWarn(Object... contents) {
        write(Log.WARN, contents);
    }

    public static void error(Object... contents) {
        write(Log.ERROR, contents);
    }

    public static void logError(Object... contents) {
        write(Log.ERROR, contents);
    }

    public static void logException(Throwable throwable) {
        // A single argument that is not a String keeps the default tag, so the message is a
        // newline followed by the stack.
        write(Log.ERROR, throwable);
    }

    private static void write(int priority, Object... contents) {
        // A call with no arguments, or with a null array, writes nothing.
        if (!CONFIG.logSwitch || contents == null || contents.length == 0) {
            return;
        }
        String tag = DEFAULT_TAG;
        int first = 0;
        // A lone String is the message, not the tag: debug("Pay", "code", 200) logs "code 200"
        // under Pay, while debug("Pay") logs "Pay" under LiveFox.
        if (contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            first = 1;
        }
        StringBuilder message = new StringBuilder();
        Throwable throwable = null;
        for (int i = first; i < contents.length; i++) {
            Object part = contents[i];
            // Only the first Throwable is taken out; any later one is appended as its toString
            // text.
            if (part instanceof Throwable && throwable == null) {
                throwable = (Throwable) part;
                continue;
            }
            if (message.length() > 0) {
                message.append(' ');
            }
            // A null part appears as the text null.
            message.append(part);
        }
        if (throwable != null) {
            message.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, tag, message.toString());
    }
}

/*
 * Every method has an empty default, so a sink overrides only the levels it writes and silently
 * drops the rest.
 */
package app.logging;

/** Where AppLog's and CommonApp's messages go; each sink takes the levels it writes. */
public interface LogSink {
    default void verbose(String tag, String msg) {
    }

    default void debug(String tag, String msg) {
    }

    default void info(String tag, String msg) {
    }

    default void error(String tag, String msg, Throwable throwable) {
    }

    default void log(String msg) {
    }
}

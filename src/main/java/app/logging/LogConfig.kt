/*
 * One shared, mutable pair of settings that AppLog reads: an on switch and an optional sink.
 */
package app.logging

/** AppLog's switch and sink: logging on, errors to logcat. */
class LogConfig {
    var isEnabled: Boolean = true
    var sink: LogSink? = LogcatSink()

    companion object {
        @JvmStatic
        val instance = LogConfig()
    }
}

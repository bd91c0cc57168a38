package app.logging

import android.util.Log

// Only errors reach logcat; the other levels are silent.
class LogcatSink : LogSink {
    override fun verbose(tag: String, msg: String) {
    }

    override fun info(tag: String, msg: String) {
    }

    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        // A null throwable writes only the tag and the message.
        Log.e(tag, msg, throwable)
    }

    override fun debug(tag: String, msg: String) {
    }
}

/*
 * Forwards log calls to the sink held by LogConfig.instance. Each call returns early when logging
 * is disabled, and it does nothing when no sink is set.
 */
package app.logging

object AppLog {

    fun verbose(tag: String, msg: String) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        cfg.sink?.verbose(tag, msg)
    }

    fun error(tag: String, msg: String) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        cfg.sink?.error(tag, msg, null)
    }

    fun errorWithCause(tag: String, msg: String, error: Throwable) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        cfg.sink?.error(tag, msg, error)
    }

    fun errorThrowable(tag: String, error: Throwable) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        // The throwable's message may be null, and it is passed on to the sink's nullable msg
        // parameter as is.
        cfg.sink?.error(tag, error.message, error)
    }

    fun debug(tag: String, msg: String) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        cfg.sink?.debug(tag, msg)
    }

    fun info(tag: String, msg: String) {
        val cfg = LogConfig.instance
        if (!cfg.isEnabled) return
        cfg.sink?.info(tag, msg)
    }
}

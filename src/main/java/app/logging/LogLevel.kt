/*
 * Log levels mapped to android.util.Log priorities, the handler contract, and a handler that
 * writes to logcat.
 */
package app.logging

import android.util.Log

/**
 * Levels in ascending order; [Logger.isLoggable] passes a level whose order is at least the minimum's.
 * DEV and INTERNAL are developer traces below VERBOSE.
 */
enum class LogLevel(val order: Int, val priority: Int) {
    INTERNAL(0, Log.VERBOSE),
    DEV(1, Log.VERBOSE),
    VERBOSE(2, Log.VERBOSE),
    DEBUG(3, Log.DEBUG),
    INFO(4, Log.INFO),
    WARN(5, Log.WARN),
    ERROR(6, Log.ERROR),
    /**
     * With NONE as the minimum, only NONE itself has an order of at least Int.MAX_VALUE.
     */
    NONE(Int.MAX_VALUE, Log.ASSERT),
}

/** Receives every message that [Logger] dispatches. */
fun interface LogHandler {
    fun log(level: LogLevel, tag: String, msg: String)
}

/** The default handler: writes to logcat, splitting long messages at logcat's line limit. */
class LogcatHandler : LogHandler {
    override fun log(level: LogLevel, tag: String, msg: String) {
        // A 9000-character message prints as 4000, 4000 and 1000; an empty message still prints
        // one empty line.
        msg.chunked(4000).ifEmpty { listOf("") }.forEach { Log.println(level.priority, tag, it) }
    }
}

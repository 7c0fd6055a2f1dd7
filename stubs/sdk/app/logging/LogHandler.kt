// Stand-in for the chat SDK's log sink (not in the copy): Logger hands each message to every handler;
// the default one writes to logcat at the matching priority.
package app.logging

import android.util.Log

interface LogHandler {
    fun log(level: LogLevel, tag: String, msg: String)
}

class LogcatHandler : LogHandler {
    override fun log(level: LogLevel, tag: String, msg: String) {
        val priority = when (level) {
            LogLevel.INTERNAL, LogLevel.DEV, LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR, LogLevel.NONE -> Log.ERROR
        }
        Log.println(priority, tag, msg)
    }
}

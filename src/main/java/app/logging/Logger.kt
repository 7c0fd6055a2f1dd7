/*
 * Provides a process-wide logging front end. Each public entry picks a level and a tag, and
 * dispatch drops anything below minLevel, optionally prefixes the caller's location, and forwards
 * the line to every registered handler. Most short or alternative names are aliases that route
 * into debug, error, errorException or devFormatted. Format-style entries call String.format only
 * when arguments are given, and several check the level first so that disabled levels skip the
 * formatting work. minLevel, showCallerInfo and handlers are mutable and shared by all callers.
 */
package app.logging

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale

object Logger {
    val defaultTag = LogTag.DEFAULT
    /**
     * A level passes only when its order is at least minLevel's order, so changing this affects
     * every entry point at once.
     */
    var minLevel = LogLevel.WARN
    var showCallerInfo = true

    /**
     * Starts with a single LogcatHandler, and each handler in the list receives every message that
     * passes the level check.
     */
    val handlers = mutableListOf<LogHandler>(LogcatHandler())

    val loggerClassNames = setOf<String>(Logger::class.java.name)

    /**
     * Produces the time prefix, for example 14:03:07.125.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    // Finds the first stack frame outside the logger and formats it as time, class, method and line.
    private fun getCallerInfo(): String {
        val sb = StringBuilder()
        // Frames before the first Logger frame are skipped, as are Logger's own frames, including
        // nested classes whose names start with Logger's name. The first frame after those is the
        // caller, and the result is empty if no such frame exists.
        Thread.currentThread().stackTrace.let {
            val className = "${Logger::class.java.name}"
            var loggerFound = false
            it.forEach { element ->
                if (element.className.contains(className)) {
                    loggerFound = true
                }
                if (!loggerFound) {
                } else if (element.className.startsWith(className)) {
                } else if (!loggerClassNames.contains(element.className)) {
                    // Keeps only the simple class name, so app.room.Foo gives "Foo" and the line
                    // reads "14:03:07.125 Foo:bar():42".
                    val splits = element.className.split(".")

                    sb.append(timeFormat.format(System.currentTimeMillis()))
                        .append(" ")
                        .append(splits[splits.lastIndex])
                        .append(":")
                        .append(element.methodName).apply { append("()") }.apply {
                            append(":").append(element.lineNumber)
                        }
                    return sb.toString()
                }
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun isLoggable(level: LogLevel): Boolean {
        return level.order >= minLevel.order
    }
    private fun dispatch(logLevel: LogLevel, tag: String, msg: String?) {
        if (!isLoggable(logLevel)) {
            return
        }
        // getCallerInfo runs once per handler inside this loop. With caller info on, the text
        // becomes "[time Class:method():line] msg", or " msg" with a leading space when no caller
        // frame is found.
        handlers.forEach {
            var callerInfo = ""
            var str = msg ?: ""
            if (showCallerInfo) {
                val caller = getCallerInfo()
                if (caller != "") {
                    callerInfo = "[${caller}]"

                }
                str = "$callerInfo $str"
            }

            it.log(logLevel, tag, str)
        }
    }

    @JvmStatic
    fun debug(msg: String?) {
        dispatch(LogLevel.DEBUG, defaultTag.tag(), msg)
    }

    /** The names parts of the SDK copy give devThrowable and devFormatted (a message without arguments). */
    @JvmStatic
    fun logException(e: Throwable?) = devThrowable(e)

    /**
     * log, dev and trace all end in devFormatted at DEV level under the default tag.
     */
    @JvmStatic
    fun log(msg: String) = devFormatted(msg)

    /** The SDK's short logging names, as its copy calls them. */
    @JvmStatic
    fun d(msg: String?) = debug(msg)

    @JvmStatic
    fun dev(format: String, vararg args: Any?) = devFormatted(format, *args)

    @JvmStatic
    fun trace(format: String, vararg args: Any?) = devFormatted(format, *args)

    @JvmStatic
    fun e(msg: String?) = error(msg)

    @JvmStatic
    fun devTaggedFormatted(tag: LogTag, format: String, vararg args: Any?) = devLogTagged(tag, format, *args)

    /** The name some of the SDK's JSON readers give debug. */
    @JvmStatic
    fun logMessage(msg: String?) = debug(msg)

    @JvmStatic
    fun debugTagged(tag: LogTag, msg: String?) {
        dispatch(LogLevel.DEBUG, tag.tag(), msg)
    }

    @JvmStatic
    fun debugException(e: Exception?) {
        // stackTraceString turns a null exception into "", so a null logs an empty message.
        dispatch(LogLevel.DEBUG, defaultTag.tag(), e.stackTraceString())
    }


    @JvmStatic
    fun info(format: String?, vararg args: Any?) {
        if (isLoggable(LogLevel.INFO)) {
            // Without args the format is used verbatim, so a literal % is not interpreted, and a
            // null format stays null.
            val msg = if (args.isEmpty()) format else format?.let { String.format(it, *args) }
            dispatch(LogLevel.INFO, defaultTag.tag(), msg)
        }
    }

    @JvmStatic
    fun infoTagged(tag: LogTag, msg: String?) {
        dispatch(LogLevel.INFO, tag.tag(), msg)
    }

    @JvmStatic
    fun warn(msg: String?) {
        dispatch(LogLevel.WARN, defaultTag.tag(), msg)
    }

    @JvmStatic
    fun warnException(e: Exception?) {
        dispatch(LogLevel.WARN, defaultTag.tag(), e.stackTraceString())
    }

    @JvmStatic
    fun error(msg: String?) {
        dispatch(LogLevel.ERROR, defaultTag.tag(), msg)
    }

    @JvmStatic
    fun error(e: Exception?) = errorException(e)

    @JvmStatic
    fun errorException(e: Exception?) {
        dispatch(LogLevel.ERROR, defaultTag.tag(), e.stackTraceString())
    }

    @JvmStatic
    fun errorWithThrowable(msg: String?, throwable: Throwable?) {
        val tag = defaultTag.tag()
        if (isLoggable(LogLevel.ERROR)) {
            // Joins the message and the stack trace with a newline; a null msg prints as "null"
            // and a null throwable as an empty string.
            val str = "%s\n%s".format(msg, throwable.stackTraceString())
            dispatch(LogLevel.ERROR, tag, str)
        }
    }

    @JvmStatic
    fun Throwable?.stackTraceString() =
        this?.let { Log.getStackTraceString(this) } ?: ""

    @JvmStatic
    fun verbose(format: String, vararg args: Any?) {
        if (isLoggable(LogLevel.VERBOSE)) {
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            dispatch(LogLevel.VERBOSE, defaultTag.tag(), msg)
        }
    }

    @JvmStatic
    fun devFormatted(format: String, vararg args: Any?) {
        devLogTagged(defaultTag, format, *args)
    }

    @JvmStatic
    fun devThrowable(throwable: Throwable?) {
        devThrowableTagged(defaultTag, throwable)
    }

    @JvmStatic
    fun devLog(tag: String, format: String, vararg args: Any?) {
        // The level is checked before String.format, so a disabled DEV level costs no formatting.
        if (isLoggable(LogLevel.DEV)) {
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            dispatch(LogLevel.DEV, tag, msg)
        }
    }

    @JvmStatic
    fun devLogTagged(tag: LogTag, format: String, vararg args: Any?) {
        devLog(tag.tag(), format, *args)
    }

    @JvmStatic
    fun devThrowableTagged(tag: LogTag, throwable: Throwable?) {
        // The stack trace is passed as the format with no arguments, so it is logged verbatim.
        devLog(tag.tag(), throwable.stackTraceString())
    }

    @JvmStatic
    fun warnLocalCacheFallback(vararg args: Any) {
        if (isLoggable(LogLevel.WARN)) {
            // Requires at least one argument to fill %s, and any further arguments are ignored.
            val msg =
                String.format("++ Changing to useLocalCache=false mode from exception:\n%s", *args)
            dispatch(LogLevel.WARN, defaultTag.tag(), msg)
        }
    }

    @JvmStatic
    fun logInternal(tag: LogTag, msg: String) {
        if (isLoggable(LogLevel.INTERNAL)) {
            dispatch(LogLevel.INTERNAL, tag.tag(), msg)
        }
    }


    @JvmStatic
    fun logLowestLevel(tag: LogTag, vararg messages: Pair<LogLevel, String>) {
        // Among the messages whose level passes, only the one with the lowest order is dispatched,
        // and a tie goes to the earliest. If none pass, nothing is logged.
        messages
            .filter { isLoggable(it.first) }
            .minByOrNull { it.first.order }
            ?.let {
                dispatch(it.first, tag.tag(), it.second)
            }
    }

    /** Short names: a warning, an error. */
    fun w(msg: String?) = warn(msg)

    /**
     * Overloads e by parameter type: e(String?) logs a message, while this one logs an exception's
     * stack trace at ERROR level.
     */
    fun e(e: Exception?) = errorException(e)
}

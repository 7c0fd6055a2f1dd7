/*
 * Both overloads write with one tag, and the plain overload always logs at debug level.
 */
package log

import android.util.Log

/** The app's own log lines (Android log, tag "DearMate"). */
object Logger {
    @JvmStatic
    val instance: Logger get() = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** [priority] is an android.util.Log level; [args] fill the format [message]. */
    fun log(priority: Int, message: String, args: Array<Any?>) {
        // Formatting only when args are present keeps a bare '%' in an argless message from
        // throwing.
        Log.println(priority, TAG, if (args.isEmpty()) message else message.format(*args))
    }

    private const val TAG = "DearMate"
}

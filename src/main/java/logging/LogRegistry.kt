/*
 * tasks reads Logger.handlers on every access and holds no list of its own.
 */
package logging

import app.logging.LogHandler
import app.logging.Logger

/** Where start-up code registers the handlers that every [Logger] message is handed to. */
object LogRegistry {
    val tasks: MutableList<LogHandler>
        get() = Logger.handlers
}

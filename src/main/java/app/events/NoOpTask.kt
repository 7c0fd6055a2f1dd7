/*
 * A LogHandler whose log call ignores its level, tag and message.
 */
package app.events

import app.logging.LogHandler
import app.logging.LogLevel

/** A log handler that drops every message. */
class NoOpTask : LogHandler {
    override fun log(level: LogLevel, tag: String, msg: String) = Unit
}

/*
 * Turns each connect attempt into one WebSocketConnectionStat. tryConnect stamps a session key and
 * start time, then the first login result or error records the outcome and resets the start to
 * zero. Callers use this object as a lock, so the stamp and the record never interleave.
 */
package app.connection

import app.stats.StatsManager
import app.stats.WebSocketConnectionStat
import client.cache.ClientContext
import errors.ChatException
import responses.SessionKeys

class DisconnectionTracker(context: ClientContext, statCollector: StatsManager) {
    /**
     * Zero means no attempt is pending, so the stat's elapsed time comes out as -1.
     */
    var connectStartTime: Long = 0

    val context: ClientContext
    var sessionKey: String? = null
    val statCollector: StatsManager

    init {
        this.context = context
        this.statCollector = statCollector
    }

    /**
     * Always records a failure, with the error's code and message, and then clears the start so
     * that a later record for the same attempt reports -1.
     */
    @Synchronized
    fun recordError(error: ChatException) {
        val elapsed = if (this.connectStartTime == 0L) {
            -1L
        } else {
            System.currentTimeMillis() - this.connectStartTime
        }
        val stat = WebSocketConnectionStat(
            SessionKeys.build(this.sessionKey, this.context.appId),
            false,
            elapsed,
            error.code,
            error.message
        )
        this.connectStartTime = 0L
        this.statCollector.append(stat)
    }

    /** The name the connecting state gives recordError. */
    fun record(error: ChatException) = recordError(error)
}

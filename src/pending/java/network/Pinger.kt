package network

import client.cache.ClientContext
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.LogTag
import app.logging.Logger
import responses.RepeatingTimer
import websocket.ErrorBroadcastHandler
import websocket.SendFunctionReference

internal class Pinger(
    val context: ClientContext,
    private val pingIntervalMs: Int,
    private val maxMissedPongs: Int,
    private val onPing: SendFunctionReference,
    private val onError: ErrorBroadcastHandler,
) {
    private var pongTimer: RepeatingTimer? = null
    private var timeoutTimer: RepeatingTimer? = null
    private var lastPingTime: Long = 0
    private val running = AtomicBoolean(true)

    /**
     * Synchronized, so concurrent calls cancel the timer once. Later calls find pongTimer null and
     * do nothing.
     */
    @Synchronized
    fun stopPongTimer() {
        Logger.devLogTagged(LogTag.PINGER, "++ stopPongTimer() pongTimer: ${pongTimer}")
        pongTimer?.cancel(interrupt = true)
        pongTimer = null

    }
}

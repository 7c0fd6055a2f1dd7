package network

import app.command.PingCommand
import app.dialog.CallbackDispatcher
import client.cache.ClientContext
import errors.ChatException
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.LogTag
import app.logging.Logger
import responses.RepeatingTimer
import websocket.ErrorBroadcastHandler
import websocket.SendFunctionReference

class Pinger(
    val context: ClientContext,
    private val pingIntervalMs: Int,
    private val maxMissedPongs: Int,
    private val onPing: SendFunctionReference,
    val onError: ErrorBroadcastHandler,
) {
    private var pongTimer: RepeatingTimer? = null
    private var timeoutTimer: RepeatingTimer? = null
    private var lastPingTime: Long = 0
    private val running = AtomicBoolean(true)

    /**
     * Pings every pingIntervalMs unless the socket was active meanwhile. A ping that gets no frame back
     * within maxMissedPongs ms reports an error, which makes the connection reconnect.
     */
    @Synchronized
    fun start() {
        Logger.devLogTagged(LogTag.PINGER, ">> Pinger::start(interval: $pingIntervalMs)")
        running.set(true)
        lastPingTime = System.currentTimeMillis()
        timeoutTimer?.cancel(interrupt = true)
        timeoutTimer = RepeatingTimer("ping", pingIntervalMs.toLong(), ::onTick, repeat = true).also { it.start() }
    }

    @Synchronized
    fun stop() {
        Logger.devLogTagged(LogTag.PINGER, ">> Pinger::stop()")
        running.set(false)
        timeoutTimer?.cancel(interrupt = true)
        timeoutTimer = null
        stopPongTimer()
    }

    /** Any frame from the server counts as a pong and postpones the next ping. */
    fun onActive() {
        lastPingTime = System.currentTimeMillis()
        stopPongTimer()
    }

    private fun onTick() {
        // 500 ms of slack lets a timer that fires a little early still count as due.
        if (!running.get() || System.currentTimeMillis() - lastPingTime + 500 < pingIntervalMs) return
        Logger.devLogTagged(LogTag.PINGER, "[Pinger] sendPing()")
        try {
            onPing.invoke(PingCommand(context.isForeground))
        } catch (e: ChatException) {
            onError.invoke(e)
            return
        }
        synchronized(this) {
            pongTimer?.cancel(interrupt = true)
            pongTimer = RepeatingTimer("pong", maxMissedPongs.toLong(), CallbackDispatcher(this, 22)).also { it.start() }
        }
    }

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

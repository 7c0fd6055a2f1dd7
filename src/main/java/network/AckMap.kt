/*
 * Tracks socket requests waiting for a server reply, keyed by request id, and completes each one's
 * callback once. Each PendingAck starts a timer of timeoutMs when it is built and cancels it when
 * delivered. Entries are removed from pendingAcks before delivery, so only the path that removes
 * an id first delivers for it: an error, a disconnect, or the dispatcher taking it on a reply.
 */
package network

import app.command.SocketCommand
import commandqueue.CommandCallback
import errors.ChatException
import errors.NetworkException
import java.util.concurrent.ConcurrentHashMap
import app.logging.Logger
import app.todaylist.CallbackDispatcher
import responses.ApiResult
import responses.RepeatingTimer

class AckMap(val timeoutMs: Long) {
    /**
     * awaitingAck decides whether a socket disconnect fails this request; entries built with false
     * stay in the map when the socket goes away.
     */
    inner class PendingAck(
        val requestId: String,
        val callback: CommandCallback,
        val requestName: String,
        val awaitingAck: Boolean,
    ) {
        val ackTimer: RepeatingTimer = RepeatingTimer(
            "am-rh",
            timeoutMs,
            CallbackDispatcher(9, this, this@AckMap)
        )

        init {
            ackTimer.start()
        }

        /**
         * The timer is cancelled before the callback runs; interrupt is passed straight to the
         * timer's cancel.
         */
        fun deliver(result: ApiResult<SocketCommand>, interrupt: Boolean) {
            ackTimer.cancel(interrupt)
            callback.onResponse(result)
        }
    }

    @JvmField
    val pendingAcks: ConcurrentHashMap<String, PendingAck> = ConcurrentHashMap()

    fun failRequest(requestId: String, error: ChatException) {
        Logger.devFormatted(">> AckMap::error($requestId)")
        val ack = pendingAcks.remove(requestId) ?: return
        ack.deliver(ApiResult.ApiError(error, false), true)
    }

    fun onSocketDisconnected() {
        Logger.devFormatted(">> AckMap::socketDisconnected")
        // Only requests still waiting for an ack are failed when the socket goes away.
        val awaiting = pendingAcks.values.toMutableList()
            .filter { it.awaitingAck }

        awaiting.forEach { done ->
            val ack = pendingAcks.remove(done.requestId) ?: return@forEach
            ack.deliver(
                result = ApiResult.ApiError(
                    error = NetworkException(
                        "Request[${ack.requestName}] was interrupted before receiving ack from the server. Maybe the connection was closed.",
                        0,
                    ),
                    reportToTerminal = false
                ),
                interrupt = true
            )
        }
    }
}

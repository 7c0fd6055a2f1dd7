/*
 * Receives socket messages and connection events and routes each parsed command. A command that
 * answers a pending request completes it through ackMap, and an ErrorCommand with a request id
 * fails that request. Other commands go to every listener in commandRouter, unless the app is in
 * the background and the command is not a LoginResult. A disconnect or a failed reconnect fails
 * requests still awaiting acks and evicts pooled HTTP connections.
 */
package network

import api.CommandParser
import client.cache.ClientContext
import app.command.ErrorCommand
import app.command.LoginResult
import errors.ChatException
import app.listeners2.ListenerExecutors
import app.logging.LogLevel
import app.logging.LogTag
import app.logging.Logger
import responses.ApiResult
import websocket.ConnectionListener
import websocket.WebSocketClient

class CommandDispatcher(
    private val context: ClientContext,
    private val requestSender: ApiClient,
    @JvmField val socketClient: WebSocketClient,
    private val commandRouter: ListenerExecutors,
    private val commandParser: CommandParser,
) : ConnectionListener {

    init {
        socketClient.addListener(this)
    }

    /**
     * Converts the configured seconds to milliseconds; for example, 15 seconds gives 15000.
     */
    @JvmField
    val ackMap = AckMap(timeoutMs = context.cacheConfig.timeoutSeconds * 1000L)

    override fun onConnected() = Unit

    override fun onDisconnected(error: ChatException, isFatal: Boolean) {
        ackMap.onSocketDisconnected()
        requestSender.evictConnections()
    }

    override fun onReconnectFailed(error: ChatException, isFatal: Boolean) {
        ackMap.onSocketDisconnected()
        requestSender.evictConnections()
    }

    override fun onMessage(payload: String) {
        // A null parse result ends handling with nothing logged or routed.
        val command = commandParser.parse(payload) ?: return
        Logger.devFormatted("Recv: ${command.commandType.name}${command.payload}")

        if (command is LoginResult.LoginSuccess) {
            Logger.logLowestLevel(LogTag.CONNECTION, Pair(LogLevel.DEBUG, "Socket receive: LOGI: {user=${command.session}, connectionConfig=${command.tokenStore}, appInfo=${command.settingsStore})"), Pair(
                LogLevel.INTERNAL, "LOGI succeeded(command: ${command.payload})"))
        } else {
            Logger.logLowestLevel(
                LogTag.CONNECTION,
                Pair(LogLevel.DEBUG, "Socket receive: $payload"),
                Pair(LogLevel.DEV, "Socket command parsed to (command: ${command::class.java.simpleName})"))
        }
        // An ErrorCommand without reqId fails no request and is not passed to listeners.
        if (command is ErrorCommand) {
            command.reqId?.let { requestId ->
                ackMap.failRequest(
                    requestId = requestId,
                    error = command.error
                )
            }

        } else {
            // A command counts as handled when it answers a pending request.
            val ackHandled = if (command.commandType.isAckRequired()) {
                Logger.devFormatted(">> AckMap::ackReceived(${command.reqId})")

                // Falls back to getRequestId() only when reqId is null and that id is non-empty,
                // so an empty id removes nothing.
                val deliveredRequestId = command.reqId
                    ?: command.takeIf { it.commandType.isAckRequired() && it.getRequestId().isNotEmpty() }
                        ?.getRequestId()

                // Removing the entry makes this the only delivery for the id, even if an error or
                // disconnect handles the same request at the same time.
                val ack = deliveredRequestId?.let { requestId ->
                    ackMap.pendingAcks.remove(requestId)
                }

                val delivered = when {
                    ack != null -> {
                        // Runs when reqId is null or empty, that is, when the match did not come
                        // from a non-empty reqId.
                        if (command.reqId == null || command.reqId!!.isEmpty()) {
                            command.prepareAck()
                        }
                        ack.deliver(ApiResult.ApiSuccess(command), interrupt = true)
                        true
                    }

                    else -> false
                }
                // Without a pending ack, a command whose id is still pending in the request queue
                // also counts as handled, so it is not passed to listeners here.
                delivered || context.requestQueue.isPending(command.getRequestId())
            } else {
                false
            }

            Logger.devFormatted("command: [${command.commandType}]: ackHandled=$ackHandled, ${context.requestQueue.isPending(command.getRequestId())}")
            if (!ackHandled) {
                // A LoginResult is routed even in the background; every other unhandled command is
                // dropped there.
                if (!context.isForeground && command !is LoginResult) {
                    Logger.devFormatted("Discard the command[${command::class.java.simpleName}] because app is in background")
                    return
                }
                commandRouter.dispatchToAll(
                    event = command
                )
            }
        }
    }
}

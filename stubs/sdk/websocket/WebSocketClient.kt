// Stand-in for the chat SDK's socket client (not in the copy): opens the OkHttp WebSocket to the chat
// server with the connect parameters as query keys, sends each command as its four-letter code followed by
// its JSON and a newline, and hands socket events to its listeners on its own executor.
package websocket

import app.command.Command
import app.logging.LogTag
import app.logging.Logger
import app.request.RequestHelper
import client.cache.ClientContext
import errors.ChatException
import errors.NetworkException
import network.Pinger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import responses.Cursor2
import threading.NamedThreadFactory
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class WebSocketClient(
    val context: ClientContext,
    private val sessionManager: RequestHelper,
) : ConnectionApi {
    private val listeners = CopyOnWriteArraySet<ConnectionListener>()
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("wsc-e"))
    val disconnectCalled = AtomicBoolean(false)
    val connectionState = AtomicReference(ConnectionApi.ConnectionState.IDLE)
    val messageBuffer = StringBuilder()
    var pinger: Pinger = newPinger()
        private set
    private val okHttpClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
    private var socket: WebSocket? = null

    override fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }

    override fun broadcast(block: (ConnectionListener) -> Unit) {
        listeners.forEach(block)
    }

    @Synchronized
    @Throws(ChatException::class)
    override fun connect(userId: String?, accessToken: String?, wsHost: String?) {
        Logger.devLogTagged(LogTag.CONNECTION, "WebSocketClient connect(userId: $userId, wsHost: $wsHost)")
        closeSocket()
        disconnectCalled.set(false)
        messageBuffer.setLength(0)
        val params = ConnectRequestUrlParams(userId.orEmpty(), accessToken, context, sessionManager.sessionKey)
        val url = try {
            (wsHost ?: context.wsHost).replaceFirst("ws", "http").toHttpUrl().newBuilder().apply {
                addQueryParameter("p", "Android")
                addQueryParameter("pv", params.osVersion)
                addQueryParameter("sv", params.sdkVersion)
                addQueryParameter("ai", params.appId)
                params.appVersion?.let { addQueryParameter("av", it) }
                params.extensionUserAgent?.let { addQueryParameter("SB-User-Agent", it) }
                params.additionalData?.let { addQueryParameter("include_extra_data", it) }
                when (val auth = params.tokenOrKey) {
                    is Cursor2.Left -> {
                        auth.value.first?.let { addQueryParameter("user_id", it) }
                        auth.value.second?.let { addQueryParameter("access_token", it) }
                    }
                    is Cursor2.Right -> addQueryParameter("key", auth.value)
                }
                addQueryParameter("active", params.active.toString())
                params.expiringSession?.let { addQueryParameter("expiring_session", it.toString()) }
                params.useLocalCache?.let { addQueryParameter("use_local_cache", it.toString()) }
            }.build()
        } catch (e: IllegalArgumentException) {
            throw ChatException("Invalid chat server host: ${wsHost ?: context.wsHost}", 800110)
        }
        connectionState.set(ConnectionApi.ConnectionState.CONNECTING)
        val request = Request.Builder().url(url).header("User-Agent", "Jand/${context.sdkVersion}").build()
        socket = okHttpClient.newWebSocket(request, WebSocketEventHandler(this))
    }

    override fun startPinger() {
        pinger.stop()
        pinger = newPinger().also { it.start() }
    }

    @Synchronized
    override fun disconnect() {
        Logger.devLogTagged(LogTag.CONNECTION, "WebSocketClient disconnect()")
        disconnectCalled.set(true)
        pinger.stop()
        socket?.close(1000, "disconnect")
        socket = null
        connectionState.set(ConnectionApi.ConnectionState.CLOSED)
    }

    @Throws(ChatException::class)
    override fun send(command: Command) {
        val current = socket
        if (current == null || connectionState.get() != ConnectionApi.ConnectionState.CONNECTED) {
            throw NetworkException("Socket is not connected when sending ${command.commandType}.", 1)
        }
        val text = command.commandType.name + command.toJson() + "\n"
        Logger.devLogTagged(LogTag.CONNECTION, "Socket send: $text")
        if (!current.send(text)) {
            throw NetworkException("Socket could not send ${command.commandType}.", 2)
        }
    }

    /** Whether commands can go out: the socket is open. */
    fun isReady(): Boolean = connectionState.get() == ConnectionApi.ConnectionState.CONNECTED

    /** Whether events of this socket still matter: a replaced or closed socket's late events are dropped. */
    @Synchronized
    fun isCurrent(webSocket: WebSocket): Boolean = webSocket === socket

    /** Releases the socket after it closed or failed. */
    @Synchronized
    fun closeSocket() {
        pinger.stop()
        socket?.cancel()
        socket = null
        connectionState.set(ConnectionApi.ConnectionState.CLOSED)
    }

    private fun newPinger() = Pinger(
        context,
        context.retryPolicy.pingIntervalMs.toInt(),
        context.retryPolicy.pongTimeoutMs.toInt(),
        SendFunctionReference(this),
        ErrorBroadcastHandler(this),
    )
}

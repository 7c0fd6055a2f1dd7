/*
 * Routes OkHttp socket events into the client, ignoring any event whose socket the client does not
 * report as current. State and the message buffer are updated on the callback thread, while
 * listener broadcasts are queued on the client's executor. Close and failure both release the
 * socket first; a failure reports a reconnect failure rather than a disconnect.
 */
package websocket

import app.logging.LogLevel
import app.logging.LogTag
import app.logging.Logger
import errors.ChatException
import errors.NetworkException
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketEventHandler(private val client: WebSocketClient) : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Acts only on events whose socket the client reports as current.
        if (!client.isCurrent(webSocket)) return
        Logger.logLowestLevel(
            LogTag.CONNECTION,
            LogLevel.DEBUG to "Socket closed",
            LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${client.disconnectCalled.get()}"
        )
        client.closeSocket()
        // cancelled is the negation of disconnectCalled as read right after the socket is
        // released.
        val cancelled = !client.disconnectCalled.get()
        ChatException("WS connection closed by server. $code", 800200).also { exception ->
            client.executor.execute {
                client.broadcast(DisconnectBroadcast(exception, cancelled))
            }
        }
    }

    override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
        if (!client.isCurrent(webSocket)) return
        Logger.logLowestLevel(
            LogTag.CONNECTION,
            LogLevel.DEBUG to "Socket closed",
            LogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${client.disconnectCalled.get()}, $throwable, $response"
        )
        client.closeSocket()
        val cancelled = !client.disconnectCalled.get()
        NetworkException(2, "Socket onFailure() called by $throwable", throwable).let { exception ->
            client.executor.execute {
                client.broadcast(ReconnectFailedBroadcast(exception, cancelled))
            }
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (!client.isCurrent(webSocket)) return
        // Any incoming frame marks the connection as active for the pinger.
        client.pinger.onActive()
        client.messageBuffer.append(text)
        // Frames may carry partial or several messages; each complete one ends with a newline.
        while(true) {
            // Example: a buffer holding "a\nb\nc" yields messages "a" and "b", and keeps "c" until
            // a later frame brings its newline.
            val idx = client.messageBuffer.indexOf("\n")
            if (idx < 0) return
            val messageStr = client.messageBuffer.substring(0, idx)
            client.messageBuffer.delete(0, idx + 1)
            // messageStr is a fresh value each pass, so each queued broadcast carries its own
            // message.
            client.executor.execute { client.broadcast(MessageBroadcast(messageStr)) }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (!client.isCurrent(webSocket)) return
        Logger.devFormatted("onOpen instance : $client")
        // State becomes CONNECTED before listeners hear of it, because their broadcast is only
        // queued on the executor.
        client.connectionState.set(ConnectionApi.ConnectionState.CONNECTED)
        response.handshake?.apply {
            Logger.debugTagged(LogTag.CONNECTION, "Socket opened: TLS version = " + tlsVersion.javaName)
        }
        client.executor.execute {
            client.broadcast(ConnectedBroadcast)
        }
    }
}

/*
 * Turns a ChatException into a reconnect-failed broadcast on the client's executor, tagged with
 * the client's disconnectCalled value.
 */
package websocket

import errors.ChatException

class ErrorBroadcastHandler(private val client: WebSocketClient)
    : (ChatException) -> Unit {
    override fun invoke(exception: ChatException) {
        with(client) {
            val cancelled = disconnectCalled.get()
            executor.execute { broadcast(ReconnectFailedBroadcast(exception, cancelled)) }
        }
    }
}

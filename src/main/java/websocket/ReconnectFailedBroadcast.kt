/*
 * Listener action that passes a failure and its cancelled flag to onReconnectFailed.
 */
package websocket

import errors.ChatException

class ReconnectFailedBroadcast(private val exception: ChatException, private val cancelled: Boolean)
    : (ConnectionListener) -> Unit {
    override fun invoke(broadcast: ConnectionListener) {
        broadcast.onReconnectFailed(exception, cancelled)
    }
}

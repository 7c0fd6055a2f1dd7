/*
 * Listener action that passes a close error and its cancelled flag to onDisconnected.
 */
package websocket

import errors.ChatException

/**
 * Disconnected
 */
class DisconnectBroadcast(private val exception: ChatException, private val cancelled: Boolean)
    : (ConnectionListener) -> Unit {
    override fun invoke(broadcast: ConnectionListener) {
        broadcast.onDisconnected(exception, cancelled)
    }
}

/*
 * Callbacks the socket client broadcasts for connect, close, failed reconnect and each received
 * message.
 */
package websocket

import errors.ChatException

interface ConnectionListener {
    fun onConnected()

    fun onDisconnected(exception: ChatException, cancelled: Boolean)

    fun onReconnectFailed(exception: ChatException, cancelled: Boolean)

    fun onMessage(message: String)
}

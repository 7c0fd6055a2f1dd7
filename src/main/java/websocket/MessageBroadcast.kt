/*
 * Listener action that delivers one complete received message to onMessage.
 */
package websocket

class MessageBroadcast(private val message: String)
    : (ConnectionListener) -> Unit {
    override fun invoke(broadcast: ConnectionListener) {
        broadcast.onMessage(message)
    }
}

/*
 * Listener action that reports a successful connection through onConnected.
 */
package websocket

object ConnectedBroadcast : (ConnectionListener) -> Unit {
    override fun invoke(broadcast: ConnectionListener) {
        broadcast.onConnected()
    }
}

// Stand-in for the chat SDK's connection handler (not in the copy): what the app registers to hear about
// the connection. ConnectionStateManager broadcasts these to every registered handler.
package listeners

interface ConnectionStateListener {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

// Stand-in for the chat SDK's session manager (not in the copy): keeps the session key that LOGI gave (the
// socket reconnects and HTTP calls present it) and tells the connection's session listener about it.
package app.request

import app.command.LoginResult
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import client.cache.ClientContext
import commandqueue.CommandQueueListener
import connectionevents.DisconnectedEvent
import protocol.Command

class RequestHelper(val context: ClientContext) : EventCallback {
    /** The connection's session listener, set while a connection exists. */
    var stateManager: CommandQueueListener? = null

    val sessionKey: String?
        get() = context.sessionToken.ifEmpty { null }

    override fun onEvent2(command: Command, onCompleted: CountDownAction) {
        when (command) {
            is LoginResult.LoginSuccess -> context.sessionToken = command.token
            is DisconnectedEvent -> context.sessionToken = ""
            else -> Unit
        }
        onCompleted()
    }
}

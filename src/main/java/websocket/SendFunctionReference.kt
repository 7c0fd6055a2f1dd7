/*
 * Wraps a receiver as a command-sending function; the cast fails unless it is a WebSocketClient.
 */
package websocket

import app.command.Command

class SendFunctionReference(private val receiver: Any?) : (Command) -> Unit {
    override fun invoke(command: Command) {
        (this.receiver as WebSocketClient).send(command)
    }
}

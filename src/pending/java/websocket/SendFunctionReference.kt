package websocket

import app.command.Command
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to WebSocketClient.send with one parameter. Invoking it casts the receiver, so
 * the receiver must be a WebSocketClient.
 */
internal class SendFunctionReference(receiver: Any?)
    : FunctionReferenceImpl(1, receiver, WebSocketClient::class.java, "send", "send(Lcom/sendbird/android/internal/network/commands/ws/SendSBCommand;)V", 0), (Command) -> Unit {
    override fun invoke(command: Command) {
        (this.receiver as WebSocketClient).send(command)
    }
}

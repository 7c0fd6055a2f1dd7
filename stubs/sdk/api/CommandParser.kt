// Stand-in for the chat SDK's socket message parser (not in the copy): a message is its four-letter command
// code followed by its JSON; each code becomes the command class that reads it.
package api

import app.command.DeleteMessage
import app.command.ErrorCommand
import app.command.ExpiringErrorCommand
import app.command.LoginResult
import app.command.MessageCommand2
import app.command.ReadCommand
import app.command.SocketCommand
import app.logging.Logger
import client.cache.ClientContext
import protocol.ChannelCommand

class CommandParser(private val context: ClientContext) {

    fun parse(message: String): SocketCommand? {
        if (message.length < 4) return null
        val type = ChannelCommand.from(message.substring(0, 4))
        if (type == null) {
            Logger.warn("Unknown socket command: $message")
            return null
        }
        val payload = message.substring(4)
        return when (type) {
            ChannelCommand.LOGI -> LoginResult.parse(context, payload)
            ChannelCommand.EROR -> ErrorCommand(payload)
            ChannelCommand.EXPR -> ExpiringErrorCommand(payload)
            ChannelCommand.READ -> ReadCommand(payload)
            ChannelCommand.MESG -> MessageCommand2(payload, 2, false)
            ChannelCommand.FILE -> MessageCommand2(payload, 1, false)
            ChannelCommand.DELM -> DeleteMessage(payload)
            else -> ReceivedCommand(type, payload)
        }
    }

    /** A command that no listener reads beyond its type and payload (PONG, typing, ...). */
    private class ReceivedCommand(type: ChannelCommand, payload: String) : SocketCommand(type, payload)
}

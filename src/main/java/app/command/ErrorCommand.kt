/*
 * Reads an EROR socket payload into a code, which defaults to 0, and a ChatException that carries
 * its message.
 */
package app.command

import protocol.ChannelCommand
import app.util.getAsOrNull
import errors.ChatException

class ErrorCommand(
    payload: String
) : SocketCommand(ChannelCommand.EROR, payload, false) {

    val code: Int = json.getAsOrNull<Int>("code") ?: 0

    val error: ChatException = ChatException(json.getAsOrNull<String>("message") ?: "", code)

}

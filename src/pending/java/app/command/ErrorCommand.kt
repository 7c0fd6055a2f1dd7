package app.command

import app.socket.CmdChannel
import app.util.optInt
import app.util.optString
import errors.ChatException

internal class ErrorCommand(
    reqId: String?
) : SocketCommand(CmdChannel.EROR, reqId, false) {

    /**
     * Falls back to 0 when there is no json.
     */
    val code: Int = json?.optInt("code") ?: 0

    /**
     * The message is empty when there is no json.
     */
    val error: ChatException = ChatException(json?.optString("message") ?: "", code)

}

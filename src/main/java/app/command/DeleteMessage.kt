/*
 * A DELM socket command whose msg_id is read from the payload JSON.
 */
package app.command

import app.util.getAsOrNull
import protocol.ChannelCommand

class DeleteMessage(payload: String): SocketCommand(ChannelCommand.DELM, payload, false) {
    val msgId = json.getAsOrNull<Long>("msg_id")
}

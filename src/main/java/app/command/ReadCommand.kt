package app.command

import protocol.ChannelCommand
import app.util.getAsOrNull

/**
 * The inbound side of READ, which MarkReadCommand also uses to send.
 */
class ReadCommand(id: String) : SocketCommand(ChannelCommand.READ, id, false) {

    init {
        // ts is parsed but not stored
        val ts: Long = json?.getAsOrNull<Long>("ts") ?: 0L
    }
}

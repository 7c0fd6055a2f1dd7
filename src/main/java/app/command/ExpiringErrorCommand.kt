/*
 * Wraps an incoming EXPR socket command, exposing its JSON reason as errorCode.
 */
package app.command

import protocol.ChannelCommand
import app.util.getAsOrNull

class ExpiringErrorCommand(id: String): SocketCommand(ChannelCommand.EXPR, id, false) {

    init {
        // expires_in is parsed but not stored
        val expiresIn: Long = json?.getAsOrNull<Long>("expires_in") ?: 0L
    }

    /**
     * 400309 is used when json or the reason lookup is null.
     */
    val errorCode: Int = json?.getAsOrNull<Int>("reason") ?: 400309
}

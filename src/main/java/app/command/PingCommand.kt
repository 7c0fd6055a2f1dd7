/*
 * Builds an outgoing PING command whose active flag is sent as 1 or 0, not as a JSON boolean.
 */
package app.command

import protocol.ChannelCommand
import com.google.gson.JsonObject

class PingCommand(private val active: Boolean) : Command(ChannelCommand.PING, null) {

    override fun toPayload(): JsonObject = JsonObject().apply { addProperty("active", if (active) 1 else 0) }
}

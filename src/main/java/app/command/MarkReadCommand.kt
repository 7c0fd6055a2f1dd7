/*
 * Builds an outgoing READ command whose JSON payload holds just the channel_url property.
 */
package app.command

import protocol.ChannelCommand
import com.google.gson.JsonObject

class MarkReadCommand (val channelUrl: String) : Command(ChannelCommand.READ, null) {
    override fun toPayload(): JsonObject {
        return JsonObject().apply { addProperty("channel_url", channelUrl) }
    }
}

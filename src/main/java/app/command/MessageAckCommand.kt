/*
 * Builds an outgoing MACK command that acknowledges one message by channel URL and id.
 */
package app.command

import protocol.ChannelCommand
import com.google.gson.JsonObject

class MessageAckCommand(val channelUrl: String, val messageId: Long)
    : Command(ChannelCommand.MACK, null) {
    /**
     * Both values are non-null, so both properties are always written.
     */
    override fun toPayload(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", messageId)
        }
    }
}

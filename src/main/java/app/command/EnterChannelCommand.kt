/*
 * An ENTR command whose payload holds only the channel URL; the base class supplies its request
 * id.
 */
package app.command

import protocol.ChannelCommand
import com.google.gson.JsonObject

class EnterChannelCommand(
    val channelUrl: String
) : Command(ChannelCommand.ENTR, null) {

    override fun toPayload(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("channel_url", channelUrl)
        return jsonObject
    }

}

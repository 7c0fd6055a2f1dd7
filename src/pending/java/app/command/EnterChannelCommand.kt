package app.command

import app.socket.CmdChannel
import com.google.gson.JsonObject

internal class EnterChannelCommand(
    val channelUrl: String
) : Command(CmdChannel.ENTR, null) {

    override fun toPayload(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("channel_url", channelUrl)
        return jsonObject
    }

}

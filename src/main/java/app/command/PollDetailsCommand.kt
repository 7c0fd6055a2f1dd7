/*
 * Wraps an incoming PEDI socket command and exposes the poll object from its JSON.
 */
package app.command

import protocol.ChannelCommand
import app.util.getAsOrNull
import com.google.gson.JsonObject

class PollDetailsCommand(id: String) : SocketCommand(ChannelCommand.PEDI, id, false) {

    val poll: JsonObject? = json!!.getAsOrNull<JsonObject>("poll")
}

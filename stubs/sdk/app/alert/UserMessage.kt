// Stand-in for the chat SDK's text message (not in the copy): a BaseMessage of type "MESG".
package app.alert

import app.channel2.LocalCacheManager
import client.cache.ClientContext
import com.google.gson.JsonObject

open class UserMessage(context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject) :
    BaseMessage(context, channelManager, json) {
    override val messageType: String get() = "MESG"
}

// Stand-in for the chat SDK's admin message (not in the copy): a BaseMessage of type "ADMM", sent by the
// service rather than by a user.
package app.alert

import app.channel2.LocalCacheManager
import client.cache.ClientContext
import com.google.gson.JsonObject

open class AdminMessage(context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject) :
    BaseMessage(context, channelManager, json) {
    override val messageType: String get() = "ADMM"
}

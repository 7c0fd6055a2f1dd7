// Stand-in for the chat SDK's file message (not in the copy): a BaseMessage of type "FILE" whose file
// ({"file": {"url", "name", "type", "size"}}) was uploaded elsewhere; the app hands over its URL.
package app.alert

import app.channel2.LocalCacheManager
import app.util.getAsOrNull
import client.cache.ClientContext
import com.google.gson.JsonObject

open class FileMessage(context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject) :
    BaseMessage(context, channelManager, json) {
    private val file: JsonObject = json.getAsOrNull<JsonObject>("file") ?: json
    var url: String = file.getAsOrNull<String>("url") ?: ""
    var name: String = file.getAsOrNull<String>("name") ?: ""
    var type: String = file.getAsOrNull<String>("type") ?: ""
    var size: Int = file.getAsOrNull<Int>("size") ?: 0
    var requireAuth: Boolean = json.getAsOrNull<Boolean>("require_auth") ?: false

    override val messageType: String get() = "FILE"

    override fun toJson(): JsonObject = super.toJson().apply {
        add("file", JsonObject().apply {
            addProperty("url", url)
            addProperty("name", name)
            addProperty("type", type)
            addProperty("size", size)
        })
        addProperty("require_auth", requireAuth)
    }
}

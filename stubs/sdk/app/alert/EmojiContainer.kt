// Stand-in for the chat SDK's emoji catalog (not in the copy): the application's emoji categories
// ({"emoji_hash", "emoji_categories": [...]}) as GET /v3/emoji_categories gives them.
package app.alert

import api.GetRequest
import app.util.getAsOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import errors.ChatException
import network.ApiEndpoint

class EmojiContainer(json: JsonObject) {
    val emojiHash: String = json.getAsOrNull<String>("emoji_hash") ?: ""
    val categories: List<EmojiCategory> =
        json.getAsOrNull<JsonArray>("emoji_categories")?.mapNotNull { (it as? JsonObject)?.let(::EmojiCategory) } ?: emptyList()

    fun interface EmojiContainerHandler {
        fun onResult(emojiContainer: EmojiContainer?, e: ChatException?)
    }

    class EmojiRequest : GetRequest {
        override fun getUrl(): String = ApiEndpoint.EMOJI_CATEGORIES.publicUrl()
    }
}

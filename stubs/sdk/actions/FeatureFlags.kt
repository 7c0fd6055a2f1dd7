// Stand-in for the chat SDK's app info (not in the copy): the application settings the server sends in
// LOGI ({"app_info": {"enabled_features": [...], "file_upload_size_limit", "emoji_hash"}}).
package actions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class FeatureFlags(json: JsonElement?) {
    private val obj: JsonObject = if (json != null && json.isJsonObject) json.asJsonObject else JsonObject()

    val enabledFeatures: Array<String> =
        obj.getAsJsonArray("enabled_features")?.map { it.asString }?.toTypedArray() ?: emptyArray()
    val uploadSizeLimit: Long = obj.get("file_upload_size_limit")?.asLong ?: Long.MAX_VALUE
    val emojiHash: String = obj.get("emoji_hash")?.asString ?: ""

    fun toJson(): JsonObject = obj.deepCopy()

    override fun toString(): String = "AppInfo($obj)"
}

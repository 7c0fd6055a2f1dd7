// Stand-in for the chat SDK's object serializer (not in the copy): turns an SDK object into JSON and back,
// and into bytes for the local cache.
package app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class JsonSerializer<T> {
    abstract fun toJson(instance: T): JsonObject

    abstract fun fromJson(json: JsonObject): T?

    fun serialize(instance: T): ByteArray = toJson(instance).toString().toByteArray(Charsets.UTF_8)

    fun deserialize(bytes: ByteArray): T? = try {
        fromJson(JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject)
    } catch (e: Exception) {
        null
    }
}

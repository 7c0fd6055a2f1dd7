/*
 * Reads the "updated" member of a ChannelEvent's JSON into a map from key to string. No JSON, no
 * "updated" member, a value that is not an object, or any parse failure each yield an empty map
 * instead of an error.
 */
package app.channel2

import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import app.logging.Logger

/**
* JsonObject -> Map
*/
internal fun UpdatedMapParser(
    source: ChannelEvent,
): Map<String, String?> {
    val json = source.json() ?: return emptyMap()
    val updated: JsonObject? = if (json.has("updated")) {
        try {
            // A primitive fails in the inner catch and is logged as a type mismatch, an array
            // fails the cast and lands in the outer catch, and JsonNull gives null.
            when (val element = json.get("updated")) {
                is JsonPrimitive -> try {
                    element.asJsonObject
                } catch (e: Exception) {
                    Logger.log("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                    null
                }
                is JsonObject -> element
                // An array is not an object; the failing cast is logged below.
                is JsonArray -> element as JsonObject
                else -> null
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    } else {
        null
    }
    if (updated == null) return emptyMap()

    val map = LinkedHashMap<String, String?>()
    // Example: {"a":"x","b":null,"c":5} gives {a=x, b=null, c=5} in entrySet order, and only
    // failures on values other than JSON null are logged.
    for ((key, value) in updated.entrySet()) {
        val text: String? = try {
            value.asString
        } catch (e: Exception) {
            if (value !is JsonNull) {
                Logger.log("Json parse expected : ${String::class.java.simpleName}, actual: $value")
            }
            null
        }
        map[key] = text
    }
    return map
}

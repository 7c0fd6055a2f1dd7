/*
 * Reads the channel URLs listed under the "deleted" key of a channel event's JSON. No JSON object,
 * no key, or a value that does not read as an array gives an empty list, never null. Parse
 * problems are logged and swallowed, not thrown.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class DeletedChannelUrlListProvider(val source: ChannelEvent) : () -> List<String> {
    override fun invoke(): List<String> {
        return source.json()?.let { obj ->
            val deleted: JsonArray? = if (obj.has("deleted")) {
                try {
                    when (obj.get("deleted")) {
                        is JsonPrimitive -> {
                            val value = obj.get("deleted")
                            // A primitive value is tried as an array; when that fails a warning is
                            // logged and no list results.
                            try {
                                value.asJsonArray
                            } catch (e: Exception) {
                                if (value !is JsonNull) {
                                    Logger.warn("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $value")
                                }
                                null
                            }
                        }
                        // Objects and arrays are cast directly; a failed cast is logged below
                        is JsonObject -> obj.get("deleted") as JsonArray
                        is JsonArray -> obj.get("deleted") as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    // Any exception from the branches above is logged as an error and treated as
                    // no list.
                    Logger.error(e)
                    null
                }
            } else {
                null
            }
            // Each element is read as a string and unreadable ones are dropped, e.g. ["a", null,
            // {}] gives ["a"] with a warning only for {}.
            deleted?.mapNotNull { element ->
                try {
                    val url: String = element.asString
                    url
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.warn("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                    }
                    null
                }
            }
        } ?: emptyList()
    }
}

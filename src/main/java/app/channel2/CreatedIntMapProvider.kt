/*
 * Reads the event's JSON "created" object and turns it into a map of key to Int, produced when
 * invoked as a no-argument function. A missing root, a missing key or a value that is not an
 * object yields an empty map. Each entry is read with Gson's asInt, and entries that cannot be
 * read are logged at debug level.
 */
package app.channel2

import app.logging.Logger
import app.util.putIfNotNull
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class CreatedIntMapProvider(val source: ChannelEvent) : () -> Any? {
    override operator fun invoke(): Any? {
        // No JSON at all gives an empty map rather than null, so every path of this method returns
        // a map.
        val root = source.toJsonObject() ?: return emptyMap<String, Any?>()
        val created: JsonObject? = if (root.has("created")) {
            try {
                root.get("created")?.let {
                    when (it) {
                        is JsonObject -> it
                        is JsonPrimitive -> try {
                            it.asJsonObject
                        } catch (ex: Exception) {
                            if (it !is JsonNull) {
                                Logger.d("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $it")
                            }
                            null
                        }
                        // An array is not an object: the cast fails and the failure is logged below.
                        is JsonArray -> it as JsonObject
                        else -> null
                    }
                }
            } catch (e: Exception) {
                // Any other failure while reading the field is logged as an error and treated as
                // an absent field.
                Logger.e(e)
                null
            }
        } else {
            null
        }
        if (created == null) return emptyMap<String, Any?>()
        val map = mutableMapOf<String, Any?>()
        for (e in created.entrySet()) {
            val key = e.key
            val value = e.value
            // Numeric strings convert too: {"n":"7"} gives 7, while {"s":"x"} or a nested object
            // throws and is logged.
            val intValue: Int? = try {
                value.asInt
            } catch (ex: Exception) {
                if (value !is JsonNull) {
                    Logger.d("Json parse expected : ${Int::class.javaObjectType.simpleName}, actual: $value")
                }
                null
            }
            map.putIfNotNull(key, intValue)
        }
        return map
    }
}

/*
 * Reads the event's JSON "created" object and turns it into a map of key to String, produced when
 * invoked as a no-argument function. The "created" field is unwrapped the same way as in the Int
 * variant: a missing root, a missing key or a value that is not an object yields an empty map.
 * Errors are logged rather than thrown.
 */
package app.channel2

import app.logging.Logger
import app.util.putIfNotNull
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class CreatedStringMapProvider(val source: ChannelEvent) : () -> Any? {
    override operator fun invoke(): Any? {
        // A null JSON root short-circuits to an empty map.
        val root = source.toJsonObject() ?: return emptyMap<String, Any?>()
        val created: JsonObject? = if (root.has("created")) {
            try {
                root.get("created")?.let {
                    when (it) {
                        is JsonObject -> it
                        is JsonPrimitive -> try {
                            // A primitive such as "created": "x" cannot become an object; Gson
                            // throws, and the value is logged and dropped.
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
                Logger.e(e)
                null
            }
        } else {
            null
        }
        if (created == null) return emptyMap<String, Any?>()
        val map = mutableMapOf<String, Any?>()
        for (e in created.entrySet()) {
            val value = e.value
            val stringValue: String? = try {
                // Gson's asString also turns numbers and booleans into text, so {"n":7} gives "7";
                // objects, and arrays with more than one element, throw and are logged.
                value.asString
            } catch (ex: Exception) {
                if (value !is JsonNull) {
                    Logger.d("Json parse expected : ${String::class.java.simpleName}, actual: $value")
                }
                null
            }
            map.putIfNotNull(e.key, stringValue)
        }
        return map
    }
}

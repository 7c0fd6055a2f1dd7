/*
 * Reads the hide_previous_messages flag from a channel event's JSON, answering false when the
 * JSON, the key, or a readable boolean is missing. Primitive values go through asBoolean, and
 * parse failures are logged, not thrown, so callers always get a plain Boolean.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class HidePreviousMessagesReader(val source: ChannelEvent) : () -> Boolean {
    override fun invoke(): Boolean {
        val obj = source.json() ?: return false
        var hidePrevious: Boolean? = null
        if (obj.has("hide_previous_messages")) {
            try {
                val element = obj.get("hide_previous_messages")
                if (element is JsonPrimitive) {
                    val value = obj.get("hide_previous_messages")
                    try {
                        // For a string primitive asBoolean is true only for "true" in any case, so
                        // "yes" or 1 give false rather than failing.
                        hidePrevious = value.asBoolean
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.warn("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: $value")
                        }
                    }
                } else if (element is JsonObject) {
                    // Objects and arrays are cast directly; a failed cast is logged below
                    hidePrevious = obj.get("hide_previous_messages") as Boolean
                } else if (element is JsonArray) {
                    hidePrevious = obj.get("hide_previous_messages") as Boolean
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        // Null here means no value was read, which defaults to false.
        return hidePrevious ?: false
    }
}

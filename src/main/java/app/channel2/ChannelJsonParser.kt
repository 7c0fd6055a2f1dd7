/*
 * Pulls the "channel" member out of a channel event's JSON object as a JsonObject. It returns null
 * when the key is missing or the value cannot be used as an object. It reads dataSource.jsonObject
 * with no null check, so that property must be non-null when invoked. Each call re-reads the
 * event, and failures are logged through Logger rather than thrown.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal class ChannelJsonParser(
    private val dataSource: ChannelEvent
) : Function0<JsonObject?> {

    override fun invoke(): JsonObject? {
        val json = dataSource.jsonObject
        // A missing key yields null without logging.
        return if (json.has("channel")) {
            try {
                val element = json["channel"]
                if (element is JsonPrimitive) {
                    val value: JsonElement = json["channel"]
                    var result: JsonObject? = null
                    try {
                        // The subject is the constant JsonObject::class, so only the JsonObject
                        // branch below is taken.
                        when (JsonObject::class) {
                            Byte::class -> result = value.asByte as JsonObject
                            Short::class -> result = value.asShort as JsonObject
                            Int::class -> result = value.asInt as JsonObject
                            Long::class -> result = value.asLong as JsonObject
                            Float::class -> result = value.asFloat as JsonObject
                            Double::class -> result = value.asDouble as JsonObject
                            BigDecimal::class -> result = (
                                value.asBigDecimal
                                    as JsonObject
                                )
                            BigInteger::class -> result = (
                                value.asBigInteger
                                    as JsonObject
                                )
                            Char::class -> result = value.asCharacter as JsonObject
                            String::class -> result = (
                                value.asString
                                    as JsonObject
                                )
                            Boolean::class -> result = value.asBoolean as JsonObject
                            // Gson's asJsonObject throws IllegalStateException for a primitive, so
                            // a string or number under "channel" ends in the catch below and
                            // yields null.
                            JsonObject::class -> result = value.asJsonObject
                            JsonPrimitive::class -> result = value.asJsonPrimitive as JsonObject
                            JsonArray::class -> result = value.asJsonArray as JsonObject
                            JsonNull::class -> result = value.asJsonNull as JsonObject
                            JsonElement::class -> result = value as JsonObject
                        }
                    } catch (e: Exception) {
                        // The log line names JsonObject as the expected type and prints the raw
                        // value; result stays null.
                        if (!value.isJsonNull) {
                            Logger.devFormatted(
                                "Json parse expected : " +
                                    JsonObject::class.java.simpleName +
                                    ", actual: " +
                                    value
                            )
                        }
                    }
                    result
                } else if (element is JsonObject) {
                    // A nested object under "channel" is the expected case and is returned
                    // directly.
                    json["channel"] as JsonObject
                } else if (element is JsonArray) {
                    json["channel"] as JsonObject
                } else null
            } catch (e: Exception) {
                // Any exception from reading or casting is logged and turned into null.
                Logger.debugException(e)
                null
            }
        } else null
    }
}

/*
 * Reads the optional allow_auto_unhide flag from a channel event's data object and returns it as a
 * nullable Boolean. Each call re-reads the event it was built with. It returns null in several
 * cases: the data is absent, the key is missing, the value is a JSON null, the value is not a
 * readable primitive, or reading fails. Errors are logged through Logger rather than thrown to the
 * caller.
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

internal class AllowAutoUnhideParser(
    private val dataSource: ChannelEvent
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        val json = dataSource.data
        // The safe null check keeps a missing data object from throwing, and has() screens out a
        // missing key, so both give null without any logging.
        return if (json != null && json.has("allow_auto_unhide")) {
            try {
                val element = json["allow_auto_unhide"]
                // JsonNull is not a JsonPrimitive, so a JSON null value skips every branch and
                // falls through to the final null.
                if (element is JsonPrimitive) {
                    val value: JsonElement = json["allow_auto_unhide"]
                    var result: Boolean? = null
                    try {
                        // The subject is the constant Boolean::class, so only the Boolean branch
                        // below is taken.
                        when (Boolean::class) {
                            Byte::class -> result = value.asByte as Boolean
                            Short::class -> result = value.asShort as Boolean
                            Int::class -> result = value.asInt as Boolean
                            Long::class -> result = value.asLong as Boolean
                            Float::class -> result = value.asFloat as Boolean
                            Double::class -> result = value.asDouble as Boolean
                            BigDecimal::class -> result = (
                                value.asBigDecimal
                                    as Boolean
                                )
                            BigInteger::class -> result = (
                                value.asBigInteger
                                    as Boolean
                                )
                            Char::class -> result = value.asCharacter as Boolean
                            String::class -> result = (
                                value.asString
                                    as Boolean
                                )
                            // Gson's asBoolean returns a JSON boolean as is and otherwise parses
                            // the primitive's string form; for example true gives true, "True"
                            // gives true, and 1 becomes "1", which gives false.
                            Boolean::class -> result = value.asBoolean
                            JsonObject::class -> result = value.asJsonObject as Boolean
                            JsonPrimitive::class -> result = value.asJsonPrimitive as Boolean
                            JsonArray::class -> result = value.asJsonArray as Boolean
                            JsonNull::class -> result = value.asJsonNull as Boolean
                            JsonElement::class -> result = value as Boolean
                        }
                    } catch (e: Exception) {
                        // On a read failure, result stays null and the expected type plus the raw
                        // value are logged.
                        if (!value.isJsonNull) {
                            Logger.devFormatted(
                                "Json parse expected : " +
                                    Boolean::class.javaObjectType.simpleName +
                                    ", actual: " +
                                    value
                            )
                        }
                    }
                    // Null here means the primitive could not be read as a Boolean.
                    result
                } else if (element is JsonObject) {
                    json["allow_auto_unhide"] as Boolean
                } else if (element is JsonArray) {
                    json["allow_auto_unhide"] as Boolean
                } else null
            } catch (e: Exception) {
                // Any exception from reading or casting is logged and turned into null, so callers
                // only ever see a value or null.
                Logger.debugException(e)
                null
            }
        } else null
    }
}

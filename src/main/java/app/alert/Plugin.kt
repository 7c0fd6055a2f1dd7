/*
 * Models an alert plugin as a vendor, a type and a string-to-string detail map, and converts it to
 * and from Gson JSON objects. Serialization writes vendor and type as string properties and hands
 * the detail map to JsonErrorMessages.toJsonElement. Deserializer.fromJson reads each key
 * separately and falls back instead of failing: a missing or unreadable vendor or type becomes an
 * empty string, and a missing or unreadable detail becomes an empty map, with problems reported
 * through Logger. equals and hashCode both use all three fields, so plugins built from equal JSON
 * compare and hash equal.
 */
package app.alert

import app.util.JsonSerializer
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import app.util.JsonErrorMessages
import app.logging.Logger
import app.util.putIfNotNull
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Value holder compared by content; all three properties are non-null, so the deserializer
 * substitutes empty values rather than passing null.
 */
class Plugin(
    val vendor: String,
    val type: String,
    val detail: Map<String, String>
) {
    /**
     * The init block runs when the companion is first initialized and constructs an anonymous
     * JsonSerializer for Plugin; the resulting object is not stored anywhere in this class.
     */
    companion object {
        init {
            object : JsonSerializer<Plugin>() {
                override fun toJson(instance: Plugin): JsonObject {
                    // Delegates to the instance's own toJson; asJsonObject on a result that is
                    // already a JsonObject just returns that object.
                    return instance.toJson().asJsonObject
                }

                override fun fromJson(jsonObject: JsonObject): Plugin {
                    // Defers to Deserializer, so the serializer and direct callers share one
                    // parsing path.
                    return Deserializer.fromJson(jsonObject)

                }
            }
        }

    }

    /**
     * Builds a fresh object with exactly three keys; vendor and type become string primitives that
     * Deserializer reads back with asString.
     */
    fun toJson(): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("vendor", vendor)
        jsonObject.addProperty("type", type)

        val detail = detail
        // The map is converted by JsonErrorMessages.toJsonElement rather than written key by key
        // here, so the JSON shape of detail depends on that helper.
        jsonObject.add("detail", JsonErrorMessages.toJsonElement(detail))

        return jsonObject
    }

    /**
     * Combines the same three fields that equals compares, chaining with the multiplier 31; the
     * Map hash of detail does not depend on entry order.
     */
    override fun hashCode(): Int {
        var result = vendor.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }

    override fun toString(): String {
        return "Plugin(vendor='$vendor', type='$type', detail=$detail)"
    }

    /**
     * Field-by-field comparison; detail uses Map equality, so maps holding the same entries in a
     * different insertion order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Plugin) return false
        if (vendor != other.vendor) return false
        if (type != other.type) return false
        if (detail != other.detail) return false
        return true
    }

    /**
     * Rebuilds a Plugin by reading detail, vendor and type independently, each inside its own try,
     * so one bad key does not lose the others.
     */
    object Deserializer {

        @JvmStatic
        fun fromJson(jsonElement: JsonElement): Plugin {

            // Only this conversion is unguarded: asJsonObject throws for an array, primitive or
            // JsonNull input, and that exception reaches the caller.
            val jsonObject = jsonElement.asJsonObject

            // Resolves the raw detail object, yielding null when the key is absent, holds JSON
            // null, or cannot be treated as an object; null later becomes an empty map.
            val detail: JsonObject? = run {
                val output = try {
                    if (!jsonObject.has("detail")) {
                        null
                    } else {
                        val element = jsonObject.get("detail")

                        // Branches on the element's JSON kind; a JsonNull value matches none of
                        // them and gives null.
                        val result = if (element is JsonPrimitive) {
                            val value = jsonObject.get("detail")

                            run ss@{
                                try {
                                    // The subject is the constant JsonObject::class, so only the
                                    // JsonObject branch can match and a primitive goes through
                                    // value.asJsonObject.
                                    when (JsonObject::class) {
                                        Byte::class -> value.asByte as JsonObject
                                        Short::class -> value.asShort as JsonObject
                                        Int::class -> value.asInt as JsonObject
                                        Long::class -> value.asLong as JsonObject
                                        Float::class -> value.asFloat as JsonObject
                                        Double::class -> value.asDouble as JsonObject
                                        BigDecimal::class -> value.asBigDecimal as JsonObject
                                        BigInteger::class -> value.asBigInteger as JsonObject
                                        Char::class -> value.asCharacter as JsonObject
                                        String::class -> value.asString as JsonObject
                                        Boolean::class -> value.asBoolean as JsonObject
                                        JsonObject::class -> value.asJsonObject
                                        JsonPrimitive::class -> value.asJsonPrimitive as JsonObject
                                        JsonArray::class -> value.asJsonArray as JsonObject
                                        JsonNull::class -> value.asJsonNull as JsonObject
                                        JsonElement::class -> value as JsonObject
                                        else -> null
                                    }
                                } catch (e: Exception) {
                                    // A primitive detail such as 5 fails asJsonObject; a primitive
                                    // is never JsonNull, so the mismatch is logged before detail
                                    // becomes null.
                                    if (value !is JsonNull) {
                                        Logger.devFormatted("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $value")

                                    }
                                    null
                                }
                            }
                        } else if (element is JsonObject) {
                            val value = jsonObject.get("detail")

                            val casted = value as JsonObject
                            casted
                        } else if (element is JsonArray) {
                            // An array reaches the cast below, which throws ClassCastException;
                            // the outer catch logs it and detail becomes null, so an array yields
                            // an empty map.
                            val value = jsonObject.get("detail")

                            val casted = value as JsonObject
                            casted
                        } else null

                        result
                    }
                } catch (e: Exception) {

                    // Any failure not handled by the inner catch ends here, so a malformed detail
                    // never stops vendor and type from being parsed.
                    Logger.debugException(e)
                    null
                }
                output
            }


            // Flattens each entry to a string: for example id 5, on true and meta {"a":1} become
            // "5", "true" and the compact text {"a":1}.
            val detailVal = detail?.let { detailJson ->
                val elements = mutableMapOf<String, JsonElement>()
                for (entry in detailJson.entrySet()) {
                    val key = entry.key
                    val value = entry.value

                    val element: JsonElement? = try {
                        // The subject is the constant JsonElement::class, which no earlier branch
                        // matches, so each value is taken unchanged by the JsonElement branch.
                        when (JsonElement::class) {
                            Byte::class -> value.asByte as JsonElement
                            Short::class -> value.asShort as JsonElement
                            Int::class -> value.asInt as JsonElement
                            Long::class -> value.asLong as JsonElement
                            Float::class -> value.asFloat as JsonElement
                            Double::class -> value.asDouble as JsonElement
                            BigDecimal::class -> value.asBigDecimal as JsonElement
                            BigInteger::class -> value.asBigInteger as JsonElement
                            Char::class -> value.asCharacter as JsonElement
                            String::class -> value.asString as JsonElement
                            Boolean::class -> value.asBoolean as JsonElement
                            JsonObject::class -> value.asJsonObject
                            JsonPrimitive::class -> value.asJsonPrimitive
                            JsonArray::class -> value.asJsonArray
                            JsonNull::class -> value.asJsonNull
                            JsonElement::class -> value
                            else -> null
                        }
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.devFormatted("Json parse expected : ${JsonElement::class.java.simpleName}, actual: $value")
                        }
                        null
                    }
                    // Entries go through putIfNotNull; a JSON null value arrives as a JsonNull
                    // object, not a Kotlin null, and is passed along like any other element.
                    elements.putIfNotNull(key, element)
                }

                // Primitives keep their raw string, other elements are serialized
                elements.mapValues {

                    val newValue = it.value

                    // asString gives a primitive's text without JSON quotes, so the string "abc"
                    // becomes abc and the number 5 becomes 5.
                    val outputVal = if (newValue is JsonPrimitive) {
                        newValue.asString
                    } else {
                        // Objects, arrays and JsonNull use Gson's compact JSON text, so a JSON
                        // null entry becomes the four-character string null.
                        newValue.toString()

                    }
                    outputVal
                }.toMutableMap()
            } ?: mutableMapOf()

            // Reads vendor with the same layout as detail but aimed at String; a missing key, JSON
            // null or a non-primitive value ends as null here.
            val vendor: String? = run {
                val output = try {
                    if (!jsonObject.has("vendor")) {
                        null
                    } else {
                        val element = jsonObject.get("vendor")

                        val result = if (element is JsonPrimitive) {
                            val value = jsonObject.get("vendor")

                            run ss@{
                                try {
                                    // With the constant subject String::class only the String
                                    // branch matches, so any primitive, numbers and booleans
                                    // included, goes through asString: 3 becomes "3", true becomes
                                    // "true".
                                    when (String::class) {
                                        Byte::class -> value.asByte as String
                                        Short::class -> value.asShort as String
                                        Int::class -> value.asInt as String
                                        Long::class -> value.asLong as String
                                        Float::class -> value.asFloat as String
                                        Double::class -> value.asDouble as String
                                        BigDecimal::class -> value.asBigDecimal as String
                                        BigInteger::class -> value.asBigInteger as String
                                        Char::class -> value.asCharacter as String
                                        String::class -> value.asString as String
                                        Boolean::class -> value.asBoolean as String
                                        JsonObject::class -> value.asJsonObject as String
                                        JsonPrimitive::class -> value.asJsonPrimitive as String
                                        JsonArray::class -> value.asJsonArray as String
                                        JsonNull::class -> value.asJsonNull as String
                                        JsonElement::class -> value as String
                                        else -> null
                                    }
                                } catch (e: Exception) {
                                    if (value !is JsonNull) {
                                        Logger.devFormatted("Json parse expected : ${String::class.java.simpleName}, actual: $value")

                                    }
                                    null
                                }
                            }
                        } else if (element is JsonObject) {
                            val value = jsonObject.get("vendor")

                            // A JsonObject, like a JsonArray in the next branch, cannot be cast to
                            // String, so this throws and the outer catch turns vendor into null.
                            val casted = value as String
                            casted
                        } else if (element is JsonArray) {
                            val value = jsonObject.get("vendor")

                            val casted = value as String
                            casted
                        } else null

                        result
                    }
                } catch (e: Exception) {

                    // Logged through debugException and swallowed so type is still parsed.
                    Logger.debugException(e)
                    null
                }
                output
            }


            // A missing or unreadable vendor falls back to an empty string because the constructor
            // needs a non-null value.
            val vendorVal = vendor ?: ""

            // Parsed by the same steps as vendor: primitives through asString, objects and arrays
            // through a failing cast that yields null, and JSON null straight to null.
            val type: String? = run {
                val output = try {
                    if (!jsonObject.has("type")) {
                        null
                    } else {
                        val element = jsonObject.get("type")

                        val result = if (element is JsonPrimitive) {
                            val value = jsonObject.get("type")

                            run ss@{
                                try {
                                    when (String::class) {
                                        Byte::class -> value.asByte as String
                                        Short::class -> value.asShort as String
                                        Int::class -> value.asInt as String
                                        Long::class -> value.asLong as String
                                        Float::class -> value.asFloat as String
                                        Double::class -> value.asDouble as String
                                        BigDecimal::class -> value.asBigDecimal as String
                                        BigInteger::class -> value.asBigInteger as String
                                        Char::class -> value.asCharacter as String
                                        String::class -> value.asString as String
                                        Boolean::class -> value.asBoolean as String
                                        JsonObject::class -> value.asJsonObject as String
                                        JsonPrimitive::class -> value.asJsonPrimitive as String
                                        JsonArray::class -> value.asJsonArray as String
                                        JsonNull::class -> value.asJsonNull as String
                                        JsonElement::class -> value as String
                                        else -> null
                                    }
                                } catch (e: Exception) {
                                    if (value !is JsonNull) {
                                        Logger.devFormatted("Json parse expected : ${String::class.java.simpleName}, actual: $value")

                                    }
                                    null
                                }
                            }
                        } else if (element is JsonObject) {
                            val value = jsonObject.get("type")

                            val casted = value as String
                            casted
                        } else if (element is JsonArray) {
                            val value = jsonObject.get("type")

                            val casted = value as String
                            casted
                        } else null

                        result
                    }
                } catch (e: Exception) {

                    Logger.debugException(e)
                    null
                }
                output
            }


            // Same fallback as vendor: a missing or unreadable type becomes an empty string.
            val typeVal = type ?: ""

            // Once the outer element is an object, construction always succeeds, because every
            // field has a non-null fallback by this point.
            return Plugin(
                vendor = vendorVal,
                type = typeVal,
                detail = detailVal
            )
        }


    }

}

/*
 * Builds an Emoji from a JSON object's "key" and "url" members and can turn it back into JSON
 * through an anonymous serializer made when the companion object initializes. Identity is decided
 * by the key alone, so equality and hashing agree. A private reified helper reads one member as a
 * requested Kotlin or Gson type, and gives null instead of throwing.
 */
package app.alert

import app.util.JsonSerializer
import app.util.getAsOrNull
import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import responses.HashUtils
import java.math.BigDecimal
import java.math.BigInteger

class Emoji {

    val key : String
    val url : String

    constructor(obj : JsonObject) {
        // When the lookup yields null, each field falls back to an empty string, so both
        // properties are never null.
        key = obj.getAsOrNull<String>("key") ?: ""
        url = obj.getAsOrNull<String>("url") ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Emoji

        // The url is ignored, so two emojis with key "smile" but different urls are equal.
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the key, matching equals.
        return HashUtils.hash(key)
    }

    override fun toString(): String {
        return "Emoji(key='$key', url='$url')"
    }

    companion object {
        init {
            // Built once, when the companion object first initializes; no reference to it is kept
            // here.
            object : app.util.JsonSerializer<Emoji>() {
                override fun toJson(instance: Emoji) : JsonObject {
                    val json = JsonObject()
                    json.addProperty("key", instance.key)
                    json.addProperty("url", instance.url)
                    // The returned object is a deep copy, so callers that change it leave the
                    // built tree untouched.
                    return json.deepCopy()
                }

                override fun fromJson(json: JsonObject) : Emoji
                {
                    return Emoji(json)
                }
            }
        }
    }

}

/**
 * Reads the member [key] as [T]; returns null when it is missing, of another kind or fails to convert.
 */
private inline fun <reified T> JsonObject.valueOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // A JsonNull member falls through to else and gives null.
        when (get(key)) {
            is JsonPrimitive -> {
                val element = get(key)
                try {
                    // For T = Int, primitive "12" gives 12, while "abc" throws in asInt and is
                    // caught below, logged and turned into null.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        // An empty string makes first() throw, which is caught and gives null.
                        Char::class -> element.asString.first() as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e : Exception) {
                    if (element !is JsonNull) {
                        Logger.debug("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e : Exception) {
        Logger.debugException(e)
        null
    }
}

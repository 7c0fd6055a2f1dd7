/*
 * Builds a thumbnail description from a JSON object through a lenient typed reader that returns
 * null rather than throwing, so each field falls back to a default when its key is absent or
 * unreadable. Equality, hashing and the string form use the auth flag and the five parsed fields,
 * never the context.
 */
package app.alert

import app.logging.Logger
import client.cache.ClientContext
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import responses.HashUtils

/**
 * Reads [key] as [T]; returns null when the key is missing, the value
 * has another shape or reading it fails.
 */
private inline fun <reified T> JsonObject.valueAs(key: String): T? {
    if (!this.has(key)) return null
    return try {
        // A JSON null element falls to the else branch and yields null without logging.
        when (this.get(key)) {
            is JsonPrimitive -> {
                val value = this[key]
                try {
                    // Reified T makes the class check possible at runtime; a type not listed gives
                    // null. For example, "width":"abc" read as Int makes asInt throw, which logs a
                    // warning and returns null.
                    when (T::class) {
                        Byte::class -> value.asByte as T
                        Short::class -> value.asShort as T
                        Int::class -> value.asInt as T
                        Long::class -> value.asLong as T
                        Float::class -> value.asFloat as T
                        Double::class -> value.asDouble as T
                        BigDecimal::class -> value.asBigDecimal as T
                        BigInteger::class -> value.asBigInteger as T
                        Char::class -> value.asCharacter as T
                        String::class -> value.asString as T
                        Boolean::class -> value.asBoolean as T
                        JsonObject::class -> value.asJsonObject as T
                        JsonPrimitive::class -> value.asJsonPrimitive as T
                        JsonArray::class -> value.asJsonArray as T
                        JsonNull::class -> value.asJsonNull as T
                        JsonElement::class -> value as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (value !is JsonNull) {
                        Logger.w("Json parse expected : ${T::class.java.simpleName}, actual: $value")
                    }
                    null
                }
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.e(e)
        null
    }
}

class Thumbnail(
    val context: ClientContext,
    obj: JsonObject,
    val requireAuth: Boolean
) {

    /**
     * A missing or unreadable width or height becomes 0, while the real sizes below become -1.
     */
    var maxWidth: Int = obj.valueAs("width") ?: 0
    var maxHeight: Int = obj.valueAs("height") ?: 0
    var realWidth: Int = obj.valueAs("real_width") ?: -1
    var realHeight: Int = obj.valueAs("real_height") ?: -1
    var plainUrl: String = obj.valueAs("url") ?: ""

    override fun equals( other: Any? ) : Boolean {
        if ( this === other ) return true
        // Exact runtime classes must match, so a subclass instance never equals a Thumbnail.
        if ( other == null || other::class.java != this::class.java ) return false

        other as Thumbnail
        // Context takes no part in equality.
        if ( requireAuth != other.requireAuth ) return false
        if ( maxWidth != other.maxWidth ) return false
        if ( maxHeight != other.maxHeight ) return false
        if ( realWidth != other.realWidth ) return false
        if ( realHeight != other.realHeight ) return false
        if ( plainUrl != other.plainUrl ) return false
        return true;
    }

    /**
     * Hashes exactly the six values equals compares, so equal thumbnails get equal hashes.
     */
    override fun hashCode() = HashUtils.hash(
        maxWidth, maxHeight, realWidth, realHeight,
        plainUrl,
        requireAuth
    )

    override fun toString() = "Thumbnail(requireAuth=$requireAuth, maxWidth=$maxWidth, maxHeight=$maxHeight, " +
            "realWidth=$realWidth, realHeight=$realHeight, plainUrl='$plainUrl')"

}

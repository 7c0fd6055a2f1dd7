/*
 * Builds an emoji category from a Gson JsonObject and writes it back to JSON, using 0, an empty
 * string or an empty list when a field is missing or has the wrong type. Two private extensions do
 * the lenient reading: getAsOrNull finds a field by key, and asTypeOrNull converts an element to
 * the requested Kotlin type. Equality and hashing look only at the id, and the companion
 * serializer hands off to the constructor and toJson.
 */
package app.alert

import app.util.JsonSerializer
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import app.logging.Logger
import app.util.addList
import responses.HashUtils
import java.math.BigDecimal
import java.math.BigInteger

class EmojiCategory(obj: JsonObject) {
    val id: Long = obj.getAsOrNull<Long>("id") ?: 0L
    val name: String = obj.getAsOrNull<String>("name") ?: ""
    val url: String = obj.getAsOrNull<String>("url") ?: ""
    /**
     * Array entries that are not objects are dropped; a JSON null entry is skipped silently, while
     * a primitive entry is logged and skipped.
     */
    val emojis: ArrayList<Emoji> = (obj.getAsOrNull<JsonArray>("emojis")?.mapNotNull {
        it.asTypeOrNull<JsonObject>()
    } ?: emptyList()).mapTo(ArrayList()) { Emoji(it) }

    fun toJson(): JsonObject {
        val r = JsonObject()
        r.addProperty("id", id)
        r.addProperty("name", name)
        r.addProperty("url", url)
        // Only each emoji's key and url are written, under a lock on the list.
        synchronized(emojis) { r.addList("emojis", emojis.map { JsonObject().also {obj -> obj.addProperty("key", it.key)
            obj.addProperty("url", it.url) } }) }
        return r
    }

    override fun equals(other: Any?): Boolean {
        // Categories with the same id are equal even when their names or emojis differ, so two
        // categories that both lack an id (both 0) compare equal.
        if (other == null || other.javaClass != EmojiCategory::class.java) return false
        return id == (other as EmojiCategory).id
    }

    override fun hashCode(): Int {
        return HashUtils.hash(id)
    }

    override fun toString(): String = "EmojiCategory{id='$id', name='$name', url='$url', emojis=$emojis}"

    companion object {
        @JvmField
        val serializer: JsonSerializer<EmojiCategory> = object : JsonSerializer<EmojiCategory>() {
            override fun toJson(instance: EmojiCategory): JsonObject = instance.toJson()

            override fun fromJson(jsonObject: JsonObject): EmojiCategory = EmojiCategory(jsonObject)
        }
    }
}

/**
 * Converts this element to [T]; logs and returns null when the conversion fails.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> JsonElement.asTypeOrNull(): T? =
    try {
        // The target type picks the converter, so for T = Long the primitive "12" gives 12L; a
        // type not listed returns null without logging.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        // Failed conversions of JSON null return null without a warning; any other failure is
        // logged.
        if (this !is JsonNull) {
            Logger.warn("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }

/**
 * Reads [key] as [T]; primitives are converted, objects and arrays are cast directly,
 * anything else yields null.
 */
private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
    // A missing key returns null without logging.
    if (!has(key)) return null
    return try {
        // A JSON null value falls to the else branch, so "name": null ends up as "".
        when (get(key)) {
            is JsonPrimitive -> this[key].asTypeOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.errorException(e)
        null
    }
}

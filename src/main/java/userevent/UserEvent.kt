/*
 * Wraps a JSON user event: it maps the numeric "cat" field to a UserEventType, keeps the "data"
 * object, and lazily builds User objects for friend discoveries, blocker and blockee from it. Two
 * private extension helpers read a key and convert an element to the requested type, returning
 * null instead of throwing. Equality and hashing use only the category.
 */
package userevent

import app.logging.Logger
import app.room.member.User
import client.cache.ClientContext
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import responses.HashUtils
import java.math.BigDecimal
import java.math.BigInteger

class UserEvent(val context: ClientContext, val json: JsonObject) {
    /**
     * A missing or unreadable "cat" counts as 0; if no UserEventType carries that category,
     * CATEGORY_NONE is used.
     */
    val category: UserEventType = UserEventType.values().find { it.category == (json.getAsOrNull<Int>("cat") ?: 0) } ?: UserEventType.CATEGORY_NONE
    val data = json.getAsOrNull<JsonObject>("data")
    /**
     * Entries that are not objects are dropped, JSON nulls silently and others with a debug log; a
     * missing array or data object gives an empty list.
     */
    val friendDiscoveries = lazy {
        data?.getAsOrNull<JsonArray>("friend_discoveries")?.mapNotNull { obj ->
            when (obj) {
                is JsonObject -> {
                    obj
                }
                else -> {
                    if (obj !is JsonNull) {
                        Logger.d("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + obj)
                    }
                    null
                }
            }
        }?.map { User(context, it) } ?: listOf()
    }
    val blocker = lazy { data?.getAsOrNull<JsonObject>("blocker")?.let { User(context, it) } }
    val blockee = lazy { data?.getAsOrNull<JsonObject>("blockee")?.let { User(context, it) } }
    /**
     * Two events with the same category are equal even when their JSON differs, and hashCode
     * agrees by hashing the category alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserEvent) return false
        return category == other.category
    }

    override fun hashCode(): Int {
        return HashUtils.defaultHash(category)
    }

    override fun toString(): String {
        return "UserEvent{" +
                "obj=" + json +
                ", category=" + category +
                '}'
    }

}

// Reads the value under the key as T; a missing key, JSON null or a failed conversion gives null.
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // A wrong T for an object or array fails the reified cast, and that exception is logged
        // and gives null; an explicit JSON null reaches the else branch.
        when (this[key]) {
            is JsonPrimitive -> this[key].getAsOrNull<T>()
            is JsonObject, is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.e(e)
        null
    }
}

// Converts the element to T; a failed conversion of a non-null element is logged.
private inline fun <reified T> JsonElement.getAsOrNull(): T? = try {
    // An unlisted T gives null without logging; for example, Int on the primitive "abc" throws
    // NumberFormatException, so a debug log is written and null is returned.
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
    if (this !is JsonNull) {
        Logger.d("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
    }
    null
}

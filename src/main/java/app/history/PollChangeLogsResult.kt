/*
 * Turns a poll change-log JSON response into a result holding updated polls, deleted poll ids, the
 * next token and a has-more flag. The secondary constructor runs four companion parsers over one
 * JsonObject. The list parsers return an empty list when their key is absent, while the token and
 * has-more parsers throw ProtocolException. All fields are read through two private extensions
 * that convert elements by requested type and turn failures into null.
 */
package app.history

import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import errors.ProtocolException
import json.describeMissing
import app.logging.Logger
import poll.Poll
import java.math.BigDecimal
import java.math.BigInteger

class PollChangeLogsResult(
    @JvmField val token: String,
    @JvmField val updatedPolls: List<Poll>,
    @JvmField val deletedPollIds: List<Long>,
    @JvmField val hasMore: Boolean,
) {
    /**
     * Arguments run in written order, so both lists are parsed before a missing "next" or
     * "has_more" aborts construction.
     */
    @Throws(ProtocolException::class)
    constructor(context: ClientContext, response: JsonObject) : this(
        updatedPolls = parseUpdated(context, response),
        deletedPollIds = parseDeleted(response),
        token = parseToken(response),
        hasMore = parseHasMore(response)
    )

    /**
     * Newest updatedAt among the updated polls, e.g. 5 and 9 give 9; with no updated polls it is
     * 0.
     */
    val latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String {
        return "PollChangeLogsResult{" +
                "updatedPolls=" + updatedPolls +
                ", deletedPollIds=" + deletedPollIds +
                ", token='" + token + '\'' +
                ", hasMore=" + hasMore +
                ", latestUpdatedTs=" + latestUpdatedTs +
                '}'
    }

    companion object {
        private fun parseArray(response: JsonObject, key: String): JsonArray? {
            return response.typedValue<JsonArray>(key)
        }

        private fun parseUpdated(context: ClientContext, response: JsonObject): List<Poll> {
            val updatedArr = parseArray(response, "updated") ?: return emptyList()
            // Elements that are not JSON objects are silently dropped before parsing.
            return updatedArr.mapNotNull { it.typedElement<JsonObject>() }
                .map { Poll.PollParser.fromJson(context, it) }
        }

        private fun parseDeleted(response: JsonObject): List<Long> {
            val deletedArr = parseArray(response, "deleted") ?: return emptyList()
            // Entries that cannot be read as Long become null and are dropped, so the list may be
            // shorter than the array.
            return deletedArr.mapNotNull { it.typedElement<Long>() }
        }

        private fun parseToken(response: JsonObject): String {
            val token = response.typedValue<String>("next")
            if (token == null) {
                // The message is built from the expected type name and the key.
                val msg = response.describeMissing(String::class.java.simpleName, "next")
                throw ProtocolException(msg, 1)
            }
            return token
        }

        private fun parseHasMore(response: JsonObject): Boolean {
            val hasMore = response.typedValue<Boolean>("has_more")
            if (hasMore == null) {
                val msg = response.describeMissing(Boolean::class.javaObjectType.simpleName, "has_more")
                throw ProtocolException(msg, 1)
            }
            return hasMore
        }
    }
}

// Reads the value under key as T; any failure is logged and yields null.
private inline fun <reified T> JsonObject.typedValue(key: String): T? {
    // An absent key yields null without logging, unlike a conversion failure.
    if (!has(key)) return null
    return try {
        // JSON null, the only other element kind, falls to the else branch and gives null.
        when (get(key)) {
            is JsonPrimitive -> this[key].typedElement<T>()
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }
}

// Converts the element to T; a failed conversion is logged unless the element is JSON null.
private inline fun <reified T> JsonElement.typedElement(): T? {
    return try {
        // Types not listed here return null without throwing or logging.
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
        // A JSON null element fails quietly, while e.g. a string primitive "abc" read as Long is
        // logged before returning null.
        if (this !is JsonNull) {
            Logger.debug("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }
}

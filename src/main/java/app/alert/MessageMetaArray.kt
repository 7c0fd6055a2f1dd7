/*
 * Converts between a keyed list of strings and the Gson JSON shape {"key": ..., "value": [...]} in
 * both directions. MessageMetaArray holds the key and a growable list of values, and serializes
 * itself through toJson. The nested adapter reads that shape back into an instance, dropping
 * unreadable items, and writes it out by calling toJson. Equality and hashing depend only on the
 * key, so values of any length never affect them.
 */
package app.alert

import app.util.toJsonArray
import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import responses.HashUtils

class MessageMetaArray(
    val key: String,
    list: List<String>
) {

    /**
     * Copies the constructor list into a new ArrayList, so later changes to values do not reach
     * the caller's list.
     */
    val values: ArrayList<String> = ArrayList(list)

    /**
     * Appends each element in order and keeps duplicates, taking this instance's lock separately
     * around each single add.
     */
    fun addValues(list: MutableList<String>) {
        list.forEachIndexed { index, s ->
            synchronized(this) {
                this.values.add(s)
            }
        }
    }

    /**
     * Produces the same shape that the adapter's deserialize reads, so a serialized instance can
     * be read back.
     */
    fun toJson(): JsonObject = JsonObject().also { json ->
        json.addProperty("key", this.key)
        json.add("value", this.values.toJsonArray())
    }

    /**
     * Only the class and the key are compared, so instances with the same key but different values
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        val j = other as MessageMetaArray
        if (key != j.key)
            return false
        return true
    }

    /**
     * Hashes the key alone, which matches equals.
     */
    override fun hashCode(): Int = HashUtils.hash(this.key)

    override fun toString(): String = StringBuilder("MessageMetaArray(key='")
        .append("$key")
        .append("', _value=")
        .append("$values")
        .append(')')
        .toString()


    /**
     * Register this with Gson for MessageMetaArray; it is used for both reading and writing.
     */
    class MessageMetaArrayAdapter: JsonDeserializer<MessageMetaArray?>, JsonSerializer<MessageMetaArray> {
        override fun deserialize(
            json: JsonElement?,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): MessageMetaArray? {
            // Anything but a JSON object, including a missing element, yields null rather than an
            // instance.
            if (json == null || json !is JsonObject) {
                return null
            }
            val r = json
            // The key must be a primitive readable as a string. If it is absent, unreadable or
            // JSON null, the ?: return null gives up on the whole element.
            val k = (if(r.has("key")) {
                try {
                    val k = r["key"]
                    if (k is JsonPrimitive) {
                        val element = r["key"]
                        try {
                            element.asString
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : " + String::class.java.simpleName
                                    + ", actual: " + element)
                            }
                            null
                        }
                    } else if (k is JsonObject) {
                        r["key"] as String
                    } else if (k is JsonArray) {
                        r["key"] as String
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }) ?: return null
            // Gson's asJsonArray throws on a primitive, so a primitive "value" is logged (unless
            // null) and then treated as missing.
            val l = if(r.has("value")) {
                try {
                    val l = r["value"]
                    if (l is JsonPrimitive) {
                        val element = r["value"]
                        try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : " + JsonArray::class.java.simpleName
                                    + ", actual: " + element)
                            }
                            null
                        }
                    } else if (l is JsonObject) {
                        r["value"] as JsonArray
                    } else if (l is JsonArray) {
                        r["value"] as JsonArray
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }
            // A missing or unreadable "value" yields an empty list
            val value = l?.mapNotNull loop@{ item: JsonElement ->
                try {
                    // Items that cannot be read as a string are dropped. JSON null items are
                    // dropped without a log message. For example, ["x", 1, null] becomes ["x",
                    // "1"].
                    val deserializedValue = item.asString
                    val elementValue = deserializedValue
                        ?: return@loop null
                    elementValue
                } catch (e: Exception) {
                    if (item !is JsonNull) {
                        Logger.devFormatted(StringBuilder("Json parse expected : ")
                            .append(String::class.java.simpleName).append(", ")
                            .append("actual: ")
                            .append(item).toString())
                    }
                    return@loop null
                }
            } ?: emptyList()
            // With {"key":"a"} and no "value", this returns key "a" with an empty values list.
            return MessageMetaArray(k, value)
        }

        override fun serialize(
            messageMetaArray: MessageMetaArray,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement = messageMetaArray.toJson()
    }

}

/*
 * Builds three event flags from a JSON object, defaulting each one to true. The secondary
 * constructor reads each key through readFlag, which calls getOrNull, which calls convertPrimitive
 * for primitive values. Along that chain, any read that cannot produce a Boolean becomes null
 * instead of an exception, so the constructor never fails on a bad field.
 */
package app.alert

import app.json.JsonArray
import app.json.JsonElement
import app.json.JsonNull
import app.json.JsonObject
import app.json.JsonPrimitive
import app.logging.Logger
import java.math.BigDecimal
import java.math.BigInteger

data class MessageEvents(
    val sendPushNotification: Boolean,
    val updateUnreadCount: Boolean,
    val updateLastMessage: Boolean
) {
    /**
     * An empty object gives true for all three flags, and so does an object whose keys all hold
     * non-boolean values.
     */
    constructor(json: JsonObject) : this(
        json.readFlag("send_push_notification") ?: true,
        json.readFlag("update_unread_count") ?: true,
        json.readFlag("update_last_message") ?: true
    )
}

// Reads the value at key as T; failures are logged and give null.
private inline fun <reified T> JsonObject.getOrNull(key: String): T? =
    try {
        // With T = Boolean, the object and array branches fail the reified cast. The catch below
        // then logs the failure and returns null, so only a primitive can produce a value. A JSON
        // null value takes the else branch and gives null without logging.
        when (get(key)) {
            is JsonPrimitive -> {
                val element: JsonElement = this[key]
                element.convertPrimitive<T>()
            }
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.logException(e)
        null
    }

// Converts a primitive element to T; a failed conversion of a non-null element is logged.
private inline fun <reified T> JsonElement.convertPrimitive(): T? =
    try {
        // The reified class picks the matching accessor. A T that is not listed here gives null
        // without logging.
        when (T::class) {
            Byte::class -> getAsByte() as T
            Short::class -> getAsShort() as T
            Int::class -> getAsInt() as T
            Long::class -> getAsLong() as T
            Float::class -> getAsFloat() as T
            Double::class -> getAsDouble() as T
            BigDecimal::class -> getAsBigDecimal() as T
            BigInteger::class -> getAsBigInteger() as T
            Char::class -> getAsCharacter() as T
            String::class -> getAsString() as T
            Boolean::class -> getAsBoolean() as T
            JsonObject::class -> getAsJsonObject() as T
            JsonPrimitive::class -> getAsJsonPrimitive() as T
            JsonArray::class -> getAsJsonArray() as T
            JsonNull::class -> getAsJsonNull() as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.logMessage("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }

/**
 * An absent key returns null at once, without touching the lookup or logging paths.
 */
private fun JsonObject.readFlag(key: String): Boolean? =
    if (!has(key)) {
        null
    } else {
        getOrNull<Boolean>(key)
    }

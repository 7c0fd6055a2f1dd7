/*
 * Holds a scheduled message's id, scheduled time, creation params and status, and builds them from
 * a JSON object. ScheduledInfoParser.parse reads each field through getAsOrNull, picks the params
 * class from the message type, then sets status from "scheduled_status" via
 * ScheduledStatus.fromValue. Equality, hashing and toString use only the three constructor values,
 * so status is left out of all three. getAsOrNull turns missing or unreadable values into null and
 * logs them instead of throwing.
 */
package app.scheduled

import app.logging.Logger
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import json.GsonHelper

class ScheduledInfo(
    val scheduledMessageId: Long,
    val scheduledAt: Long,
    val scheduledMessageParams: ScheduledBaseMessageCreateParams?
) {

    @JvmField
    var status: ScheduledStatus = ScheduledStatus.PENDING

    fun getStatus(): ScheduledStatus = status

    internal object ScheduledInfoParser {
        /**
         * Also true when the key holds an explicit JSON null.
         */
        internal fun hasScheduledMessageId(json: JsonObject) = json.has("scheduled_message_id")

        internal fun parse(json: JsonObject, messageType: String?): ScheduledInfo {
            // A missing or unreadable id or time becomes 0, so both numbers are never null; for
            // example, "scheduled_at": "soon" fails asLong and yields 0.
            val scheduledMessageId = json.getAsOrNull<Long>("scheduled_message_id") ?: 0L
            val scheduledAt = json.getAsOrNull<Long>("scheduled_at") ?: 0L
            // Params come out null when the object is absent or when the type is neither "MESG"
            // (user-message params) nor "FILE" (file-message params), including a null type.
            val scheduledMessageParams = json.getAsOrNull<JsonObject>("scheduled_params").let {
                when {
                    it == null -> {
                        null
                    }
                    (messageType == "MESG") -> {
                        GsonHelper.JsonParser.parseJsonSnake(it, ScheduledUserMessageCreateParams::class.java)
                    }
                    (messageType == "FILE") -> {
                        GsonHelper.JsonParser.parseJsonSnake(it, ScheduledFileMessageCreateParams::class.java)
                    }
                    else -> {
                        null
                    }
                }
            }

            // A missing status is passed as an empty string, and fromValue falls back to PENDING
            // for any string that matches no status.
            return ScheduledInfo(scheduledMessageId, scheduledAt, scheduledMessageParams)
                .apply { status = ScheduledStatus.fromValue(json.getAsOrNull<String>("scheduled_status") ?: "") }
        }
    }

    override fun toString(): String {
        return "ScheduledInfo(scheduledMessageId=${scheduledMessageId}, scheduledAt=${scheduledAt}, scheduledMessageParams=${scheduledMessageParams})"
    }

    override fun hashCode(): Int {
        var result = scheduledMessageId.hashCode()
        result = 31 * result + scheduledAt.hashCode()
        // Null params hash to 0 through Kotlin's nullable hashCode.
        result = 31 * result + scheduledMessageParams.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledInfo) return false
        if (scheduledMessageId != other.scheduledMessageId) return false
        if (scheduledAt != other.scheduledAt) return false
        if (scheduledMessageParams != other.scheduledMessageParams) return false
        return true
    }
}

// Reads the value under [key] as [T]; null when the key is missing or the value can't be read as [T].
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!this.has(key)) return null
    return try {
        // A JSON null value takes the else branch and returns null without logging. Objects and
        // arrays are returned unchanged, but the cast to T is checked because T is reified, so
        // reading an object as Long throws and reaches the outer catch.
        when (this[key]) {
            is JsonPrimitive -> {
                val element: JsonElement = this[key]
                try {
                    // The conversion follows the requested type: "42" read as Int succeeds, while
                    // "abc" read as Long throws, is logged as a warning and yields null. Types not
                    // listed here yield null.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        Char::class -> element.asCharacter as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.warn("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

/*
 * Reads mention metadata out of a channel command's payload for subclasses such as MediaMessage.
 * The constructor hands the command and raw message to SocketCommand, then three properties are
 * filled in order. data takes the old_values object from the inherited json, and mentionType and
 * mentionedUserIds are both read from data. Every step catches its own exceptions, so a malformed
 * payload never stops construction; it only leaves the affected property null or empty.
 */
package app.command

import app.alert.MentionType
import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import protocol.ChannelCommand

abstract class MentionAwareMessage(command: ChannelCommand, message: String) : SocketCommand(command, message, false) {

    // Each field is read leniently: type mismatches are logged and yield null.
    val data: JsonObject? = if (json.has("old_values")) {
        // A missing old_values key skips this block and gives null; anything thrown by the
        // branches below is caught at the end.
        try {
            when (json.get("old_values")) {
                is JsonPrimitive -> {
                    val element = json.get("old_values")
                    try {
                        element.asJsonObject
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.w("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                        }
                        null
                    }
                }
                is JsonObject -> json.get("old_values") as JsonObject?
                is JsonArray -> json.get("old_values") as JsonObject?
                else -> null
            }
        } catch (e: Exception) {
            // Catches whatever the branches throw, logs it at error level and leaves data null.
            Logger.e(e)
            null
        }
    } else {
        null
    }

    /**
     * Kotlin runs property initializers top to bottom, so data is already set when this block
     * reads it. The result is null when data is null or when mention_type is missing or
     * unreadable.
     */
    val mentionType: MentionType? = data?.let { values ->
        val type: String? = if (values.has("mention_type")) {
            try {
                when (values.get("mention_type")) {
                    is JsonPrimitive -> {
                        val element = values.get("mention_type")
                        try {
                            element.asString
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.w("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject -> values.get("mention_type") as String
                    is JsonArray -> values.get("mention_type") as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        } else {
            null
        }
        // MentionType.from runs only when a string was read; otherwise mentionType stays null.
        type?.let { MentionType.from(it) }
    }

    /**
     * This is null only when data is null. Once old_values has parsed, a missing or unreadable
     * list becomes an empty list instead.
     */
    val mentionedUserIds: List<String>? = data?.let { values ->
        val ids: JsonArray? = if (values.has("mentioned_user_ids")) {
            try {
                when (values.get("mentioned_user_ids")) {
                    is JsonPrimitive -> {
                        val element = values.get("mentioned_user_ids")
                        try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.w("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject -> values.get("mentioned_user_ids") as JsonArray
                    is JsonArray -> values.get("mentioned_user_ids") as JsonArray
                    else -> null
                }
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        } else {
            null
        }
        // Each entry is converted on its own, and entries that fail are dropped. For ["u1", 7,
        // {}], the number becomes "7" and the object throws and is logged, giving ["u1", "7"].
        ids?.mapNotNull { element ->
            try {
                element.asString
            } catch (e: Exception) {
                if (element !is JsonNull) {
                    Logger.w("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                }
                null
            }
        } ?: emptyList()
    }


}

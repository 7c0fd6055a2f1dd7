/*
 * Holds the reply summary of a message thread, read from a JSON object and written back to one.
 * The constructor reads four keys: most_replies, last_replied_at, reply_count and updated_at.
 * Missing or mistyped values are logged or ignored, not thrown, and fall back to an empty list, 0L
 * or 0. toJson writes the same four keys, so its output can be passed back through the
 * constructor. equals and hashCode compare only the users, lastRepliedAt and replyCount.
 */
package app.alert

import app.util.JsonSerializer
import app.logging.Logger
import app.room.member.User2
import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import actions.AppSettings as ClientCache
import responses.HashUtils
import app.util.JsonErrorMessages

class ThreadInfo {

    private val mostRepliedUsers: MutableList<User2>
    /**
     * Returns a fresh copy made by toList, so callers cannot change the internal list. equals,
     * hashCode, toString and toJson all read the users through this copy.
     */
    fun getMostRepliedUsers(): List<User2> = mostRepliedUsers.toList()
    var lastRepliedAt: Long
    var replyCount: Int
    var updatedAt: Long

    /**
     * Each read failure is logged rather than thrown, so a partial payload still yields an object.
     * The given context is handed to every User2 built from most_replies.
     */
    internal constructor(context: ClientContext, obj: JsonObject) : super() {
        // A JSON null is a JsonNull, not a JsonPrimitive, so it reaches the else branch and gives
        // null without logging. A primitive such as a string cannot be read as an array, so it is
        // logged and also gives null.
        val mostReplies: JsonArray? = if (obj.has("most_replies")) {
            try {
                when (obj.get("most_replies")) {
                    is JsonPrimitive -> {
                        val element = obj.get("most_replies")
                        try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("most_replies") as JsonArray
                    is JsonArray -> obj.get("most_replies") as JsonArray
                    else -> null
                }
            } catch (e: Exception) {
                Logger.debugException(e)
                null
            }
        } else {
            null
        }
        // Keeps only object elements. For [{...}, 5, null] one object survives, 5 is logged and
        // dropped, and the null is dropped without a log. A missing or unreadable array gives an
        // empty list.
        val replyUsers = mostReplies?.mapNotNull { element ->
            try {
                element.asJsonObject
            } catch (e: Exception) {
                if (element !is JsonNull) {
                    Logger.devFormatted("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                }
                null
            }
        }.orEmpty()

        mostRepliedUsers = replyUsers.map {
            User2(context, it)
        }.toMutableList()
        // A numeric string such as "1700" is parsed to 1700. An unparsable string is logged and
        // leaves the field at 0L.
        lastRepliedAt = (if (obj.has("last_replied_at")) {
            try {
                when (obj.get("last_replied_at")) {
                    is JsonPrimitive -> {
                        val element = obj.get("last_replied_at")
                        try {
                            element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("last_replied_at") as Long
                    is JsonArray -> obj.get("last_replied_at") as Long
                    else -> null
                }
            } catch (e: Exception) {
                Logger.debugException(e)
                null
            }
        } else {
            null
        }) ?: 0L
        // Gson reads the number 7.9 as 7. The string "7.9" fails integer parsing, is logged, and
        // leaves replyCount at 0.
        replyCount = (if (obj.has("reply_count")) {
            try {
                when (obj.get("reply_count")) {
                    is JsonPrimitive -> {
                        val element = obj.get("reply_count")
                        try {
                            element.asInt
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : ${Int::class.javaObjectType.simpleName}, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("reply_count") as Int
                    is JsonArray -> obj.get("reply_count") as Int
                    else -> null
                }
            } catch (e: Exception) {
                Logger.debugException(e)
                null
            }
        } else {
            null
        }) ?: 0
        // Follows the same rules as lastRepliedAt. updatedAt is kept and serialized but is not
        // used by equals or hashCode.
        updatedAt = (if (obj.has("updated_at")) {
            try {
                when (obj.get("updated_at")) {
                    is JsonPrimitive -> {
                        val element = obj.get("updated_at")
                        try {
                            element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.devFormatted("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("updated_at") as Long
                    is JsonArray -> obj.get("updated_at") as Long
                    else -> null
                }
            } catch (e: Exception) {
                Logger.debugException(e)
                null
            }
        } else {
            null
        }) ?: 0L
    }

    /**
     * Holds this instance's monitor while the four fields are read. No other member of this class
     * takes that lock, and the constructor runs without it.
     */
    @Synchronized
    fun toJson(): JsonObject = JsonObject().apply {
        JsonErrorMessages.addList(this, "most_replies", getMostRepliedUsers().map { it.toJson() })
        addProperty("last_replied_at", lastRepliedAt)
        addProperty("updated_at", updatedAt)
        addProperty("reply_count", replyCount)
    }

    /**
     * Compares the users list element by element through User2.equals, then the two scalar fields.
     * updatedAt is left out, matching hashCode, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ThreadInfo
        if (getMostRepliedUsers() != other.getMostRepliedUsers()) return false
        if (lastRepliedAt != other.lastRepliedAt) return false
        return replyCount == other.replyCount
    }

    override fun hashCode(): Int = HashUtils.hashOf(getMostRepliedUsers(), lastRepliedAt, replyCount)

    override fun toString(): String =
        "ThreadInfo(mostRepliedUsers=${getMostRepliedUsers()}, lastRepliedAt=$lastRepliedAt, replyCount=$replyCount, updatedAt=$updatedAt)"

    companion object {
        init {
            // JSON serializer for ThreadInfo
            object : JsonSerializer<ThreadInfo>() {
                override fun toJson(instance: ThreadInfo): JsonObject {
                    return instance.toJson()
                }

                /**
                 * Takes the context from ClientCache.getInstance(false) rather than from the
                 * caller, then parses with the same rules as the constructor.
                 */
                override fun fromJson(obj: JsonObject): ThreadInfo {
                    return ThreadInfo(ClientCache.getInstance(false).context, obj)
                }
            }
        }
    }
}

/*
 * Turns one change-log response for a channel into the messages updated and the message ids
 * deleted since a sync point, plus a continuation token and a has-more flag. The constructor does
 * all the work in a fixed order. First it reads the required "next" and "has_more", throwing
 * ProtocolException with code 1 if either yields no value. It then builds messages from "updated"
 * through BaseMessage.Factory and collects ids from "deleted". Both passes feed one running
 * maximum timestamp, which is exposed as latestUpdatedTs.
 */
package message.sync

import app.alert.BaseMessage
import app.channel2.LocalCacheManager
import app.logging.Logger
import channel.BaseChannel
import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import errors.ProtocolException
import app.util.JsonErrorMessages

/**
 * The channel parameter is not stored; only its url and channelType are read, and both are passed
 * to the message factory for every updated entry.
 */
public class MessageChangeLogsResult constructor(
    public val context: ClientContext,
    private val channelManager: LocalCacheManager,
    channel: BaseChannel,
    private val response: JsonObject
) {
    /**
     * Filled in the order of the "updated" array; entries for which the factory returns null are
     * skipped by mapNotNull.
     */
    @JvmField public val updatedMessages: ArrayList<BaseMessage> = ArrayList<BaseMessage>()
    /**
     * Follows the order of the "deleted" array, and duplicate ids are kept as given.
     */
    @JvmField public val deletedMessageIds: ArrayList<Long> = ArrayList<Long>()
    /**
     * Never null: construction throws instead if "next" is absent, JSON null or unreadable as a
     * string.
     */
    @JvmField public val token: String
    @JvmField public val hasMore: Boolean
    /**
     * Largest of each updated message's max(createdAt, updatedAt) and each deleted entry's
     * deleted_at, or 0 when there are none. Example: updated messages (created 100, updated 250)
     * and (created 300, updated 0), plus a deletion at 280, give 300.
     */
    public val latestUpdatedTs: Long

    init {
        // Parse failures below are logged and swallowed, so only the null check after this block
        // decides whether construction fails.
        var token: String? = null
        if (response.has("next")) {
            try {
                val element = response.get("next")
                if (element is JsonPrimitive) {
                    try {
                        // On a JSON number, Gson's asString returns its text, so a numeric token
                        // is accepted as a string.
                        token = element.asString
                    } catch (e: Exception) {
                        Logger.devFormatted("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                    }
                } else if (element is JsonObject || element is JsonArray) {
                    // Non-primitive values fail this cast and end up in the outer handler
                    token = response.get("next") as String
                }
            } catch (e: Exception) {
                Logger.debugException(e)
            }
        }
        // Reached when the key is absent, when its value is JSON null (a JsonNull is not a
        // JsonPrimitive, so neither branch runs), or when parsing failed.
        if (token == null) {
            throw ProtocolException(
                JsonErrorMessages.missingValueMessage(
                    response,
                    String::class.java.simpleName,
                    "next"
                ),
                1
            )
        }
        this.token = token
        var hasMore: Boolean? = null
        if (response.has("has_more")) {
            try {
                val element = response.get("has_more")
                if (element is JsonPrimitive) {
                    try {
                        // On a string primitive, Gson parses with Boolean.parseBoolean, so any
                        // text other than "true" (in any case) gives false rather than an error.
                        hasMore = element.asBoolean
                    } catch (e: Exception) {
                        Logger.devFormatted("Json parse expected : " + Boolean::class.javaObjectType.simpleName + ", actual: " + element)
                    }
                } else if (element is JsonObject || element is JsonArray) {
                    hasMore = response.get("has_more") as Boolean
                }
            } catch (e: Exception) {
                Logger.debugException(e)
            }
        }
        if (hasMore == null) {
            throw ProtocolException(
                JsonErrorMessages.missingValueMessage(
                    response,
                    Boolean::class.javaObjectType.simpleName,
                    "has_more"
                ),
                1
            )
        }
        this.hasMore = hasMore
        // Every read and write of the running maximum goes through this lock, including the final
        // copy into the property.
        val lock: Any = Any()
        // Starts at 0, so negative timestamps never lower the result, and empty lists leave it at
        // 0.
        var latestUpdatedTs: Long = 0
        run {
            // A missing or unreadable "updated" leaves this null, which later becomes an empty
            // list rather than an error, unlike "next" and "has_more".
            var __messagesInJson: JsonArray? = null
            if (response.has("updated")) {
                try {
                    val element = response.get("updated")
                    if (element is JsonPrimitive) {
                        try {
                            __messagesInJson = element.asJsonArray
                        } catch (e: Exception) {
                            Logger.devFormatted("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                        }
                    } else if (element is JsonObject || element is JsonArray) {
                        __messagesInJson = response.get("updated") as JsonArray
                    }
                } catch (e: Exception) {
                    Logger.debugException(e)
                }
            }
            // Elements that are not objects are dropped; JSON nulls are dropped silently, and any
            // other element is dropped with a log line.
            val __messagesInJsonObj: ArrayList<JsonObject>? = __messagesInJson?.let {
                it.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.devFormatted("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + it)
                        }
                        null
                    }
                } as? ArrayList<JsonObject>
            }
            (__messagesInJsonObj ?: arrayListOf()).mapNotNull { messageJson: JsonObject ->
                BaseMessage.Factory.createMessage(
                    context,
                    channelManager,
                    messageJson,
                    channel.url,
                    channel.channelType
                )
            }.forEach { message: BaseMessage ->
                val __newPts: Long = maxOf(message.createdAt, message.updatedAt)
                // The maximum only ever rises: a message with createdAt 100 and updatedAt 0
                // contributes 100, which changes nothing if 250 is already held.
                synchronized(lock) {
                    if (latestUpdatedTs < __newPts) {
                        latestUpdatedTs = __newPts
                    }
                }
                // Each message is added after its timestamp is folded in, so the list keeps the
                // factory's output order.
                updatedMessages.add(message)
            }
        }
        run {
            // Same tolerant lookup as for "updated": a missing "deleted" key means no deletions.
            var __messagesInJson: JsonArray? = null
            if (response.has("deleted")) {
                try {
                    val element = response.get("deleted")
                    if (element is JsonPrimitive) {
                        try {
                            __messagesInJson = element.asJsonArray
                        } catch (e: Exception) {
                            Logger.devFormatted("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                        }
                    } else if (element is JsonObject || element is JsonArray) {
                        __messagesInJson = response.get("deleted") as JsonArray
                    }
                } catch (e: Exception) {
                    Logger.debugException(e)
                }
            }
            val __messagesInJsonObj: ArrayList<JsonObject>? = __messagesInJson?.let {
                it.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.devFormatted("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + it)
                        }
                        null
                    }
                } as? ArrayList<JsonObject>
            }
            (__messagesInJsonObj ?: arrayListOf()).forEach { messageJson: JsonObject ->
                var deletedAt: Long? = null
                // deleted_at is optional; without it an entry still yields an id but does not
                // affect latestUpdatedTs.
                if (messageJson.has("deleted_at")) {
                    try {
                        val element = messageJson.get("deleted_at")
                        if (element is JsonPrimitive) {
                            try {
                                // On a string primitive, asLong parses the text; non-numeric text
                                // throws, is logged, and leaves deletedAt null.
                                deletedAt = element.asLong
                            } catch (e: Exception) {
                                Logger.devFormatted("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + element)
                            }
                        } else if (element is JsonObject || element is JsonArray) {
                            deletedAt = messageJson.get("deleted_at") as Long
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                    }
                }
                if (deletedAt != null) {
                    synchronized(lock) {
                        if (latestUpdatedTs < deletedAt) {
                            latestUpdatedTs = deletedAt
                        }
                    }
                }
                // Unlike deleted_at, message_id is required for each entry.
                var messageId: Long? = null
                if (messageJson.has("message_id")) {
                    try {
                        val element = messageJson.get("message_id")
                        if (element is JsonPrimitive) {
                            try {
                                messageId = element.asLong
                            } catch (e: Exception) {
                                Logger.devFormatted("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + element)
                            }
                        } else if (element is JsonObject || element is JsonArray) {
                            messageId = messageJson.get("message_id") as Long
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                    }
                }
                // A single entry without a usable id makes the whole constructor throw, so results
                // gathered from earlier entries are never returned.
                if (messageId == null) {
                    throw ProtocolException(
                        JsonErrorMessages.missingValueMessage(
                            messageJson,
                            Long::class.javaObjectType.simpleName,
                            "message_id"
                        ),
                        1
                    )
                }
                deletedMessageIds.add(messageId)
            }
        }
        // Copies the local maximum into the read-only property once both passes are done.
        this.latestUpdatedTs = synchronized(lock) {
            latestUpdatedTs
        }
    }

    /**
     * The output includes the raw response as well as every parsed message, so its length grows
     * with the size of the response.
     */
    override fun toString(): String {
        return StringBuilder("MessageChangeLogsResult{response=").append(response)
            .append(", updatedMessages=").append(updatedMessages).append(", deletedMessageIds=")
            .append(
                deletedMessageIds
            )
            .append(", token='").append(this.token).append(
                "', hasMore="
            ).append(hasMore).append(", latestUpdatedTs=").append(
                latestUpdatedTs
            ).append('}').toString()
    }
}

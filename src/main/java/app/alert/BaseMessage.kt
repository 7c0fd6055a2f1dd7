/*
 * Models a channel message built from server JSON. Each field falls back to an empty, zero or
 * false value when its key is missing, and some keys are tried again under a second name (msg_id,
 * request_id, ts). The companion's create picks the subclass from "type". Every other entry point
 * passes through create: both createMessage overloads, clone, Factory, BaseMessageFactory and
 * ChannelAdapter. clone rebuilds a message by running its toJson back through create. Reactions
 * are updated in place by applyReactionEvent, which drops events older than the stored timestamp.
 * Equality goes by server id once either side has one, and by request id before that.
 */
package app.alert

import app.command.SocketCommand
import app.channel2.LocalCacheManager
import app.room.member.User2
import app.util.getAsOrNull
import channel.ConversationType
import channel.MessageFilter
import client.cache.ClientContext
import com.sendbird.android.SendbirdChat
import app.logging.Logger
import poll.Poll
import poll.PollCache
import protocol.ChannelCommand
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * A message of a channel as the server sends it: {"message_id", "req_id", "type" ("MESG" | "FILE" | "ADMM"),
 * "message", "data", "custom_type", "created_at", "updated_at", "user", "channel_url", "channel_type",
 * "parent_message_id", "is_reply_to_channel", "mention_type", "mentioned_users", "reactions", "silent"}.
 * A message sent from here starts PENDING under its request id and takes its message id from the server's ack.
 */
abstract class BaseMessage(
    val context: ClientContext?,
    val channelManager: LocalCacheManager?,
    json: JsonObject,
) {
    /**
     * A value of 0 means the server has not assigned an id yet; equals, hashCode and the default
     * sending status all test for a value above 0.
     */
    @JvmField
    var messageId: Long = json.getAsOrNull<Long>("message_id") ?: json.getAsOrNull<Long>("msg_id") ?: 0L
    /**
     * Before a server id exists, this is the only identity equals and hashCode can use.
     */
    @JvmField
    var requestId: String = json.getAsOrNull<String>("req_id") ?: json.getAsOrNull<String>("request_id") ?: ""
    open var message: String = json.getAsOrNull<String>("message") ?: ""
    @JvmField
    var data: String = json.getAsOrNull<String>("data") ?: ""
    @JvmField
    var customType: String = json.getAsOrNull<String>("custom_type") ?: ""
    /**
     * Falls back to the ts key, then to 0.
     */
    @JvmField
    var createdAt: Long = json.getAsOrNull<Long>("created_at") ?: json.getAsOrNull<Long>("ts") ?: 0L
    @JvmField
    var updatedAt: Long = json.getAsOrNull<Long>("updated_at") ?: 0L
    /**
     * Built from the nested user object; null when the JSON has no user object.
     */
    open var sender: User2? = json.getAsOrNull<JsonObject>("user")?.let { User2(context, it) }
    @JvmField
    val channelUrl: String = json.getAsOrNull<String>("channel_url") ?: ""
    @JvmField
    val channelType: ConversationType = ConversationType.fromValue(json.getAsOrNull<String>("channel_type"))
    @JvmField
    var parentMessageId: Long = json.getAsOrNull<Long>("parent_message_id") ?: 0L
    @JvmField
    var isReplyToChannel: Boolean = json.getAsOrNull<Boolean>("is_reply_to_channel") ?: false
    @JvmField
    var mentionType: MentionType = MentionType.from(json.getAsOrNull<String>("mention_type"))
    /**
     * Entries that are not objects are skipped instead of failing the whole list.
     */
    var mentionedUsers: List<User2> =
        json.getAsOrNull<JsonArray>("mentioned_users")?.mapNotNull { (it as? JsonObject)?.let { u -> User2(context, u) } }
            ?: emptyList()
    @JvmField
    val reactions: MutableList<Reaction> =
        json.getAsOrNull<JsonArray>("reactions")?.mapNotNull { (it as? JsonObject)?.let(::Reaction) }?.toMutableList()
            ?: mutableListOf()
    @JvmField
    var isSilent: Boolean = json.getAsOrNull<Boolean>("silent") ?: false
    /**
     * isResendable checks this code against RESENDABLE_ERRORS.
     */
    @JvmField
    var errorCode: Int = json.getAsOrNull<Int>("error_code") ?: 0
    /** The poll the message carries, if any. */
    @JvmField
    val linkedData: Poll? = json.getAsOrNull<JsonObject>("poll")?.let(::Poll)
    /**
     * An explicit sending_status is used first; otherwise an id above 0 gives SUCCEEDED and 0
     * gives NONE. This field must stay declared after messageId, because it reads that field while
     * being initialized.
     */
    @JvmField
    var sendingStatus: SendingStatus = json.getAsOrNull<String>("sending_status")?.let { SendingStatus.fromValue(it) }
        ?: if (messageId > 0) SendingStatus.SUCCEEDED else SendingStatus.NONE

    /** "MESG", "FILE" or "ADMM". */
    abstract val messageType: String

    /** Whether a failed send may be tried again by resend. */
    val isResendable: Boolean
        get() = sendingStatus == SendingStatus.FAILED && errorCode in RESENDABLE_ERRORS

    /** Applies a reaction change; false when it is older than what the message holds. */
    fun applyReactionEvent(event: ReactionEvent): Boolean {
        // An event for a different message id changes nothing and returns false.
        if (event.messageId != messageId) return false
        val existing = reactions.firstOrNull { it.key == event.key }
        // Only a strictly older event is dropped: if the stored time is 200, an event at 150
        // returns false, while an event at 200 is applied.
        if (existing != null && existing.updatedAt > event.updatedAt) return false
        when (event.operation) {
            ReactionEvent.Operation.ADD -> {
                // The first ADD for a key creates the reaction and appends it to the list.
                val reaction = existing ?: Reaction(event.key).also { reactions.add(it) }
                // Adding a user who is already listed leaves one entry, so a repeated ADD does not
                // duplicate users.
                if (!reaction.userIds.contains(event.userId)) reaction.userIds.add(event.userId)
                reaction.updatedAt = event.updatedAt
            }
            ReactionEvent.Operation.DELETE -> {
                // A DELETE for an unknown key changes nothing but still returns true.
                existing?.userIds?.remove(event.userId)
                existing?.updatedAt = event.updatedAt
                // Removing the last user of a key drops the whole reaction from the list.
                if (existing != null && existing.userIds.isEmpty()) reactions.remove(existing)
            }
        }
        return true
    }

    /**
     * Writes the same primary keys the constructor reads (not the fallback names), plus type and
     * sending_status, so create can rebuild the message from the output; clone depends on this.
     */
    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("type", messageType)
        addProperty("message_id", messageId)
        addProperty("req_id", requestId)
        addProperty("message", message)
        addProperty("data", data)
        addProperty("custom_type", customType)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        sender?.let { add("user", it.toJson()) }
        addProperty("channel_url", channelUrl)
        addProperty("channel_type", channelType.value)
        addProperty("parent_message_id", parentMessageId)
        addProperty("is_reply_to_channel", isReplyToChannel)
        addProperty("mention_type", mentionType.value)
        add("mentioned_users", JsonArray().also { array -> mentionedUsers.forEach { array.add(it.toJson()) } })
        add("reactions", JsonArray().also { array -> reactions.forEach { array.add(it.toJson()) } })
        addProperty("silent", isSilent)
        addProperty("error_code", errorCode)
        linkedData?.let { add("poll", it.toJson()) }
        addProperty("sending_status", sendingStatus.value)
    }

    /**
     * Names the runtime subclass, for example UserMessage(messageId=5, requestId='r1',
     * sendingStatus=SUCCEEDED, createdAt=0); toString returns this.
     */
    fun describe(): String = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', " +
        "sendingStatus=$sendingStatus, createdAt=$createdAt)"

    override fun equals(other: Any?): Boolean {
        if (other !is BaseMessage) return false
        // Once either side has a server id, only the ids decide: a message with id 5 is not equal
        // to one with id 0, even when both share a request id.
        if (messageId > 0 || other.messageId > 0) return messageId == other.messageId
        // Two messages without server ids match only on a shared non-empty request id; empty
        // request ids never match.
        return requestId.isNotEmpty() && requestId == other.requestId
    }

    /**
     * Hashes on the same key equals decides by: the id when it is above 0, the request id
     * otherwise.
     */
    override fun hashCode(): Int = if (messageId > 0) messageId.hashCode() else requestId.hashCode()

    override fun toString(): String = describe()

    companion object {
        // Error codes for which isResendable allows a retry; any other code makes it false.
        private val RESENDABLE_ERRORS = setOf(800120, 800180, 800190, 800200, 800210, 800220)

        /** The message a server JSON stands for, by its "type"; null when the type is unknown. */
        fun create(
            context: ClientContext?,
            channelManager: LocalCacheManager?,
            json: JsonObject,
            channelUrl: String? = null,
            channelType: ConversationType? = null,
        ): BaseMessage? {
            // Fills channel_url and channel_type only when the JSON lacks them, so values already
            // in the JSON win; it writes into the JsonObject the caller passed in.
            if (channelUrl != null && !json.has("channel_url")) json.addProperty("channel_url", channelUrl)
            if (channelType != null && !json.has("channel_type")) json.addProperty("channel_type", channelType.value)
            // An unknown or missing type yields null; for example, a JSON with type "XYZ" gives no
            // message.
            return when (json.getAsOrNull<String>("type")) {
                MessageFilter.USER.value -> UserMessage(context, channelManager, json)
                MessageFilter.FILE.value -> FileMessage(context, channelManager, json)
                MessageFilter.ADMIN.value -> AdminMessage(context, channelManager, json)
                else -> null
            }
        }

        /** A message of the given channel from its server JSON (the name the message sync reads pages by). */
        fun createMessage(
            context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject,
            channelUrl: String?, channelType: ConversationType?,
        ): BaseMessage? = create(context, channelManager, json, channelUrl, channelType)

        /** The message a socket command carries (MESG, FILE, ADMM and their edits). */
        fun createMessage(context: ClientContext?, channelManager: LocalCacheManager?, command: SocketCommand): BaseMessage? {
            // Works on a copy, so adding a type here leaves the command's own JSON unchanged.
            val json = command.json.deepCopy()
            if (!json.has("type")) {
                // A JSON without a type gets one from the command kind: FILE and FEDI become file
                // messages, ADMM, AEDI and BRDM become admin messages, and every other kind
                // becomes a user message.
                json.addProperty("type", when (command.commandType) {
                    ChannelCommand.FILE, ChannelCommand.FEDI -> MessageFilter.FILE.value
                    ChannelCommand.ADMM, ChannelCommand.AEDI, ChannelCommand.BRDM -> MessageFilter.ADMIN.value
                    else -> MessageFilter.USER.value
                })
            }
            return create(context, channelManager, json)
        }

        /** Whether the message's poll goes into the client's poll cache. */
        fun shouldCache(message: BaseMessage, cache: PollCache?): Boolean = cache != null && message.linkedData != null

        /** A message kept as bytes by the local cache. */
        fun deserialize(bytes: ByteArray): BaseMessage? = ChannelAdapter().deserialize(bytes)

        /** A copy of the message with the same content and state. */
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseMessage> clone(message: T): T =
            (create(message.context, message.channelManager, message.toJson()) ?: message) as T
    }

    /** Turns a message held or received into the copy a collection keeps and hands on. */
    object Factory {
        /**
         * Returns the copy built by clone, which is the passed instance itself when create cannot
         * rebuild its type.
         */
        fun convert(message: BaseMessage): BaseMessage? = clone(message)

        fun create(message: BaseMessage): BaseMessage? = clone(message)

        /** A message of the given channel from its server JSON. */
        fun createMessage(
            context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject,
            channelUrl: String?, channelType: ConversationType?,
        ): BaseMessage? = BaseMessage.create(context, channelManager, json, channelUrl, channelType)
    }

    /** Builds a message of a channel of the given type from its server JSON. */
    class BaseMessageFactory {
        companion object {
            /** A copy of the message (the name the send result handler makes it by). */
            fun <T : BaseMessage> fromMessage(message: T): T = clone(message)

            /**
             * defaultType is ignored; the channel URL comes only from the JSON, and channelType
             * fills channel_type only when the JSON lacks it.
             */
            fun create(
                context: ClientContext?, channelManager: LocalCacheManager?, json: JsonObject,
                channelType: ConversationType, @Suppress("UNUSED_PARAMETER") defaultType: ConversationType,
            ): BaseMessage? = BaseMessage.create(context, channelManager, json, null, channelType)
        }
    }

    /**
     * Reads and writes messages for deserialize, building them with the context and cache manager
     * of the shared client instance.
     */
    class ChannelAdapter : app.util.JsonSerializer<BaseMessage>()
    {
        override fun fromJson(json: JsonObject): BaseMessage?
        {

            // Without a readable channel_url, fromJson returns null, so no message is built
            // without a channel.
            val channelUrl = (if (json.has("channel_url"))
            {
                try
                {
                    when (json.get("channel_url"))
                    {
                        is JsonPrimitive ->
                        {
                            val element = json.get("channel_url")
                            try
                            {
                                element.asString as String
                            }
                            catch (e: Exception)
                            {
                                if (element !is JsonNull)
                                {
                                    Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to a string; the failure is logged below.
                        is JsonObject -> json.get("channel_url") as String
                        is JsonArray -> json.get("channel_url") as String
                        else -> null
                    }
                }
                catch (e: Exception)
                {
                    // Catches the failed casts of the object and array branches, logs them, and
                    // lets the elvis below return null.
                    Logger.logException(e)
                    null
                }
            }
            else
            {
                null
            }) ?: return null
            // channel_type is optional; when it is missing or unreadable, null is passed to
            // fromValue.
            val channelType = ConversationType.Companion.fromValue(if (json.has("channel_type"))
            {
                try
                {
                    when (json.get("channel_type"))
                    {
                        is JsonPrimitive ->
                        {
                            val element = json.get("channel_type")
                            try
                            {
                                element.asString as String
                            }
                            catch (e: Exception)
                            {
                                if (element !is JsonNull)
                                {
                                    Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to a string; the failure is logged below.
                        is JsonObject -> json.get("channel_type") as String
                        is JsonArray -> json.get("channel_type") as String
                        else -> null
                    }
                }
                catch (e: Exception)
                {
                    Logger.logException(e)
                    null
                }
            }
            else
            {
                null
            })
            // getInstance can give null here; the message is then built with no context and no
            // cache manager.
            val client = SendbirdChat.getInstance(false)
            return create(client?.context, client?.localCacheManager, json, channelUrl, channelType)
        }

        override fun toJson(instance: BaseMessage): JsonObject
        {
            // Uses the message's own toJson, so stored bytes carry the keys that fromJson later
            // passes to create.
            return instance.toJson()
        }
    }

}

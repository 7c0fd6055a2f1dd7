package app.params

import app.alert.AdminMessage
import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.ReplyType
import app.alert.UserMessage
import app.logging.Logger
import channel.MessageTypeFilter
import filter.MessageListFlags

/**
 * Adds reply type and subchannel settings to the base params, plus a check of whether a single
 * message matches.
 */
class MessageListParams : BaseMessageListParams {

    /**
     * Specifies the reply type of messages to retrieve. (default: [ReplyType.NONE])
     */
    var replyType = ReplyType.NONE

    /**
     * Specifies whether this message list query fetches only subchannel messages. (Default: false)
     */
    var showSubchannelMessagesOnly = false

    constructor(): super()

    /**
     * A null messageType becomes ALL. Collections and the payload filter are copied, so later
     * changes to the arguments do not reach this object.
     */
    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageType: MessageTypeFilter?,
        customTypes: List<String?>,
        senderUserIds: List<String?>?,
        inclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessageListFlags,
        replyType: ReplyType,
        showSubchannelMessagesOnly: Boolean
    ): super() {
        this.previousResultSize = previousResultSize
        this.nextResultSize = nextResultSize
        this.messageType = messageType ?: MessageTypeFilter.ALL
        // customTypes is never null after this constructor. An empty list still accepts every
        // custom type in accepts.
        this.customTypes = ArrayList(ArrayList(customTypes))
        // A null senderUserIds stays null. Otherwise the ids are held as a read-only copy.
        this.senderUserIds = if (senderUserIds != null) ArrayList(senderUserIds).toList() else null
        this.inclusive = inclusive
        this.reverse = reverse
        this.messagePayloadFilter = messagePayloadFilter.copy()
        this.replyType = replyType
        this.showSubchannelMessagesOnly = showSubchannelMessagesOnly
    }


    /**
     * Checks type, sender, custom type and reply type in that order, and returns false at the
     * first mismatch after logging it. The sizes, inclusive, reverse, payload filter and
     * showSubchannelMessagesOnly are not checked.
     */
    fun accepts(message: BaseMessage): Boolean {
        val isMatchedType = when {
            (messageType == MessageTypeFilter.USER) && (message !is UserMessage) -> false
            (messageType == MessageTypeFilter.FILE) && (message !is FileMessage) -> false
            (messageType == MessageTypeFilter.ADMIN) && (message !is AdminMessage) -> false
            else -> true
        }.also { result ->
            if (!result) Logger.devFormatted("++ Message's message type value doesn't match")
        }
        if (!isMatchedType) return false
        // Sender ids are checked only when senderUserIds is neither null nor empty.
        val isMatchedSenderIds = (senderUserIds
            ?.takeIf { it.isNotEmpty() }
            ?.let { ids -> message.sender?.userId?.let { ids.contains(it) } ?: false }
            ?: true)
            .also { result ->
                if (!result) Logger.devFormatted("++ Message's sender id doesn't belongs to this filter")
            }
        // With a non-empty sender list, a message whose sender or userId is null never matches.
        if (!isMatchedSenderIds) return false
        // An empty list or "*" accepts every custom type.
        val isMatchedCustomType = getRefinedCustomTypes()
            .let { it.isEmpty() || it.contains("*") || it.contains(message.customType) }
            .also { result ->
                if (!result) Logger.devFormatted("++ Message's custom type doesn't belongs to this custom types filter")
            }
        // Custom types match by exact equality. A message with a null customType matches only if
        // the list holds null, or the list is empty or contains "*".
        if (!isMatchedCustomType) return false

        // Filters by the list query's replyType.
        when (replyType) {
            // Rejects every reply, meaning any parentMessageId above 0. Zero or negative ids pass.
            ReplyType.NONE -> {
                if (message.parentMessageId > 0) {
                    Logger.devFormatted("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}")
                    return false
                }
            }
            // A reply passes only when it is also shown in the channel. Top-level messages always
            // pass.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                if (message.parentMessageId > 0 && !message.isReplyToChannel) {
                    Logger.devFormatted("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}, isReplyToChannel: ${message.isReplyToChannel}")
                    return false
                }
            }
            else -> {}
        }

        return true
    }

    /**
     * Makes a deep copy of this MessageListParams object.
     * Note: This creates copies of all the collections not to be affected by further changes
     *
     * @return A deep copied object of this MessageListParams.
     */
    fun copy(): MessageListParams {
        // Passes the refined custom types, so a null list becomes an empty one in the copy.
        // accepts treats both the same way.
        return MessageListParams(
            previousResultSize,
            nextResultSize,
            messageType,
            getRefinedCustomTypes(),
            senderUserIds,
            inclusive,
            reverse,
            messagePayloadFilter,
            replyType,
            showSubchannelMessagesOnly
        )
    }

    companion object {
        /**
         * Counts messages whose createdAt differs from timestamp. For example, createdAt 5, 7 and
         * 7 with timestamp 7 gives 1. An empty list gives 0.
         */
        fun countMismatched(timestamp: Long, messages: List<BaseMessage>): Int {
            return messages.count { it.createdAt != timestamp }
        }
    }

    /**
     * Prints the subclass fields first, then the base toString.
     */
    override fun toString(): String {
        return "MessageListParams(replyType=$replyType, showSubchannelMessagesOnly=$showSubchannelMessagesOnly) ${super.toString()}"
    }
}

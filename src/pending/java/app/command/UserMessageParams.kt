package app.command

import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.PolicyMode
import cm.ChannelCommand
import gi.addList
import gi.addValue
import hn.JsonObject
import message.sync.UserMessageAnswer

/**
 * Sent as a MESG command; the shared fields go to MessageCommand and only the message-specific
 * ones are handled here.
 */
class UserMessageParams(
    parentMessageId: String?,
    createdAt: Long,
    channelUrl: String,
    val message: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    val mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    policyMode: PolicyMode?,
    extraUserIds: List<String>?,
    val targetLangs: List<String>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val pollId: Long?,
    replyToChannel: Boolean,
    private val answer: UserMessageAnswer?
) : MessageCommand(
    ChannelCommand.MESG,
    parentMessageId,
    createdAt,
    channelUrl,
    data,
    customType,
    mentionType,
    mentionedUserIds,
    policyMode,
    extraUserIds,
    appleCriticalAlertOptions,
    replyToChannel
) {
    val silent = false
    /**
     * Exposes the constructor's answer, which stays private otherwise.
     */
    override val details: Answer?
        get() = answer

    /**
     * The base payload is built first, and the message fields are then added onto that same
     * object.
     */
    override fun toPayload(): JsonObject {
        val obj: JsonObject = buildPayload()
        obj.addProperty("message", message)
        obj.addList("target_langs", targetLangs)
        if (silent) obj.addValue("silent", silent)
        obj.addValue("poll_id", pollId)
        obj.addValue("mentioned_message_template", mentionedMessageTemplate)
        return obj
    }
}

/*
 * Describes an outgoing MESG user message and serializes it to JSON. The shared fields go to
 * MessageCommand, whose buildPayload produces the base object. toPayload then adds the text and
 * the message-specific extras to that object.
 */
package app.command

import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.PolicyMode
import protocol.ChannelCommand
import app.util.addList
import app.util.addIfNonNull
import com.google.gson.JsonObject
import app.alert.MessageMetaArray

class UserMessageParams(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    val message: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    val mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    policyMode: PolicyMode?,
    metaArrays: List<MessageMetaArray>?,
    val targetLangs: List<String>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val pollId: Long?,
    replyToChannel: Boolean,
    private val answer: MessageProvider?
) : MessageCommand(
    ChannelCommand.MESG,
    requestId,
    parentMessageId,
    channelUrl,
    data,
    customType,
    mentionType,
    mentionedUserIds,
    policyMode,
    metaArrays,
    appleCriticalAlertOptions,
    replyToChannel
) {
    val silent = false
    /**
     * Returns the provider passed in as answer, which may be null.
     */
    override fun getDetails(): MessageProvider? = answer

    override fun toPayload(): JsonObject {
        // Starts from the object that MessageCommand builds from the shared constructor values.
        val obj: JsonObject = buildPayload()
        // message is non-null and always written; the remaining values are nullable and go through
        // the helpers.
        obj.addProperty("message", message)
        obj.addList("target_langs", targetLangs)
        if (silent) obj.addIfNonNull("silent", silent)
        obj.addIfNonNull("poll_id", pollId)
        obj.addIfNonNull("mentioned_message_template", mentionedMessageTemplate)
        return obj
    }
}

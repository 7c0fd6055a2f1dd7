/*
 * Builds the FILE message command: buildPayload in MessageCommand supplies the shared message
 * fields, and toPayload adds the file's URL, name, type, size, thumbnails and auth flag. The send
 * task passed as extra is handed back through getDetails.
 */
package app.command

import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode
import protocol.ChannelCommand
import app.util.addIfNonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import message.sync.FileMessageSendTask

class FileMessageCommand(
    reqId: String?,
    parentMessageId: Long,
    channelUrl: String,
    val url: String?,
    val name: String?,
    val type: String?,
    val size: Int,
    data: String?,
    customType: String?,
    val thumbnailUrl: String?,
    val requireAuth: Boolean,
    mentionType: MentionType?,
    mentionedUserIds: List<String>?,
    pushOption: PolicyMode?,
    metaArrays: List<MessageMetaArray>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    replyToChannel: Boolean,
    extra: FileMessageSendTask
) : MessageCommand(
    ChannelCommand.FILE, reqId, parentMessageId, channelUrl, data, customType,
    mentionType, mentionedUserIds, pushOption, metaArrays, appleCriticalAlertOptions, replyToChannel
) {

    val extra: MessageProvider = extra

    override fun getDetails(): MessageProvider? {
        return extra
    }

    override fun toPayload(): JsonObject {
        val payload = buildPayload()

        payload.addIfNonNull("url", url)
        payload.addIfNonNull("name", name)
        payload.addIfNonNull("type", type)
        // The size is always written, even when it is 0.
        payload.addProperty("size", size)

        if (thumbnailUrl != null) {
            // thumbnailUrl must hold JSON text, which is parsed here into a tree; malformed text
            // makes parseString throw.
            payload.add("thumbnails", JsonParser.parseString(thumbnailUrl))
        }

        // require_auth is written only when it is true, so false leaves the key out.
        if (requireAuth) {
            payload.addIfNonNull("require_auth", requireAuth)
        }
        return payload
    }

}

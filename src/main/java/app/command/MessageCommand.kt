/*
 * Holds the fields shared by channel message commands and turns them into the common JSON body in
 * buildPayload, which subclasses such as FileMessageCommand extend in toPayload. Most optional
 * fields are left out unless they are set.
 */
package app.command

import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode
import protocol.ChannelCommand
import app.util.addIfNonNull
import app.util.addList
import app.util.toJsonArray
import com.google.gson.JsonObject
import java.util.ArrayList

abstract class MessageCommand(
    commandType: ChannelCommand,
    requestId: String?,
    val parentMessageId: Long,
    val channelUrl: String,
    val data: String?,
    val customType: String?,
    val mentionType: MentionType?,
    val mentionedUserIds: List<String>?,
    val pushOption: PolicyMode?,
    val metaArrays: List<MessageMetaArray>?,
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val replyToChannel: Boolean
) : Command(commandType, requestId) {

    fun buildPayload(): JsonObject {
        val payload = JsonObject()
        // Only a positive id marks a reply; with 0 the body has no parent_message_id key.
        if (parentMessageId > 0) {
            payload.addIfNonNull("parent_message_id", parentMessageId)
        }
        payload.addProperty("channel_url", channelUrl)
        // data and custom_type are added even when null, which Gson stores as JSON null.
        payload.addProperty("data", data)
        payload.addProperty("custom_type", customType)
        payload.addIfNonNull("mention_type", mentionType?.value)
        // User ids are sent only for the USERS mention type; any other type drops the list.
        if (mentionType === MentionType.USERS) {
            payload.addList("mentioned_user_ids", mentionedUserIds)
        }
        if (metaArrays != null && !metaArrays.isEmpty()) {
            val metaArrayArray: MutableList<JsonObject> = ArrayList(metaArrays.size)
            for (array in metaArrays) {
                metaArrayArray.add(array.toJson())
            }
            payload.add("metaarray", metaArrayArray.toJsonArray())
        }
        // Only the SUPPRESS policy is sent; any other pushOption leaves the key out.
        if (pushOption === PolicyMode.SUPPRESS) {
            payload.addIfNonNull("push_option", "suppress")
        }
        if (metaArrays != null && !metaArrays.isEmpty()) {
            val metaArrayArray: MutableList<JsonObject> = ArrayList(metaArrays.size)
            for (array in metaArrays) {
                metaArrayArray.add(array.toJson())
            }
            payload.add("metaarray", metaArrayArray.toJsonArray())
        }
        // Critical alert options become a nested object holding the name and volume.
        appleCriticalAlertOptions?.let {
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", it.name)
            jsonObject.addProperty("volume", it.volume)
            payload.add("apple_critical_alert_options", jsonObject)
        }
        // reply_to_channel appears only when it is true.
        if (replyToChannel) {
            payload.addIfNonNull("reply_to_channel", replyToChannel)
        }
        return payload
    }
}

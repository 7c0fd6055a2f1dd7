/*
 * Holds the arguments of a file message send, with its callback handler and any server-side data
 * attached later. The mention and meta lists are copied at construction, so later changes to the
 * caller's lists do not show through. Equality and hashing cover the content fields but leave out
 * handler and serverSideData, so two requests differing only there compare equal; toString prints
 * every field.
 */
package app.channel2

import app.alert.FileMessage
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode
import channel.BaseChannel.FileMessageHandler
import responses.HashUtils

class SendFileMessageData constructor(
    @JvmField val tempFileMessage: FileMessage?,
    @JvmField val data: String?,
    @JvmField val customType: String?,
    @JvmField val mentionType: MentionType,
    mentionedUserIds: List<String?>?,
    @JvmField val pushNotificationDeliveryOption: PolicyMode?,
    metaArrays: List<MessageMetaArray>?,
    @JvmField val replyToChannel: Boolean,
    @JvmField val handler: FileMessageHandler?
) {
    @JvmField val mentionedUserIds: List<String?>?
    @JvmField val metaArrays: List<MessageMetaArray>?
    @JvmField
    var serverSideData: ServerSideData? = null

    init {
        // toList builds a new list, and a null argument stays null.
        this.metaArrays = metaArrays?.toList()
        this.mentionedUserIds = mentionedUserIds?.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is SendFileMessageData) {
            return false
        }

        // Lists compare element by element, so separate copies with equal contents still match.
        return tempFileMessage == other.tempFileMessage &&
                data == other.data &&
                customType == other.customType &&
                mentionType == other.mentionType &&
                mentionedUserIds == other.mentionedUserIds &&
                pushNotificationDeliveryOption == other.pushNotificationDeliveryOption &&
                metaArrays == other.metaArrays &&
                replyToChannel == other.replyToChannel
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields that equals compares, so equal objects always share a hash
        // code.
        return HashUtils.hash(
            tempFileMessage,
            data,
            customType,
            mentionType,
            mentionedUserIds,
            pushNotificationDeliveryOption,
            metaArrays,
            replyToChannel
        )
    }

    override fun toString(): String {
        return "SendFileMessageData{" +
                "tempFileMessage=" + tempFileMessage +
                ", data='" + data + '\'' +
                ", customType='" + customType + '\'' +
                ", mentionType=" + mentionType +
                ", mentionedUserIds=" + mentionedUserIds +
                ", pushNotificationDeliveryOption=" + pushNotificationDeliveryOption +
                ", metaArrays=" + metaArrays +
                ", replyToChannel=" + replyToChannel +
                ", handler=" + handler +
                ", serverSideData=" + serverSideData +
                '}'
    }
}

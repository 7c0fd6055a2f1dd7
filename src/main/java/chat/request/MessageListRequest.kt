/*
 * Describes a paged message list request around one anchor, either a message id or a timestamp.
 * The URL is fixed at construction from the channel type, and the client profile both selects the
 * HTTP client and decides signing: the BACK_SYNC profile turns signing off. getParams converts the
 * list params into limits, ordering, inclusion and filters, and multiParams adds custom types and
 * sender ids as lists.
 */
package chat.request

import network.ApiEndpoint
import app.alert.ReplyType
import app.params.BaseMessageListParams
import app.room.member.User
import app.util.putFilterParams
import app.util.putIfNotNull
import channel.MessageFilter
import network.ClientProfile
import requests.ListRequestBase
import responses.Cursor2
import responses.UrlEncoder

/**
 * Fetches messages from a channel with cursor-based pagination.
 *
 * The endpoint depends on the channel type:
 * `openChannel` ? open-channel : group-channel.
 */
class MessageListRequest(
    val openChannel: Boolean,
    channelUrl: String,
    val anchor: Cursor2<Long, Long>,
    private val listParams: BaseMessageListParams,
    private val replyType: ReplyType,
    private val subchannelOnly: Boolean,
    private val cacheable: Boolean,
    private val okHttpType: ClientProfile,
) : ListRequestBase {
    override fun user(): User? {
        return null
    }

    private val url: String
    private val parentMessageId: Long = 0
    private val notBackSync: Boolean

    init {
        url =
            if (openChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
            else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
        // Derived once; shouldSign returns it, so BACK_SYNC requests are unsigned and every other
        // profile is signed.
        notBackSync = okHttpType != ClientProfile.BACK_SYNC
    }

    override fun getUrl(): String {
        return url
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun getParams(): Map<String, String> {
        val query = LinkedHashMap<String, String>()
        query["is_sdk"] = "true"
        if (parentMessageId > 0) {
            query["parent_message_id"] = parentMessageId.toString()
        }
        // A Left anchor is a message id and a Right anchor a timestamp; only one of message_id or
        // message_ts is sent.
        if (anchor is Cursor2.Left) {
            query["message_id"] = anchor.value.toString()
        } else if (anchor is Cursor2.Right) {
            query["message_ts"] = anchor.value.toString()
        }
        query["prev_limit"] = listParams.prevResultSize.toString()
        query["next_limit"] = listParams.nextResultSize.toString()
        query["reverse"] = listParams.reverse.toString()
        // Inclusive, or both result sizes > 0
        query["include"] = (listParams.inclusive || listParams.prevResultSize > 0 && listParams.nextResultSize > 0).toString()
        val messageType =
            when (listParams.messageType) {
                // ALL becomes null; every other filter sends its own value.
                MessageFilter.ALL -> null
                else -> listParams.messageType.value
            }
        query.putIfNotNull("message_type", messageType)
        // Without refined custom types the wildcard is sent; otherwise the types go out as a list
        // in multiParams.
        if (listParams.getRefinedCustomTypes().isEmpty()) {
            query["custom_types"] = "*"
        }
        query["include_reply_type"] = replyType.value
        // The subchannel flag applies only to open channels and is sent only when true.
        if (subchannelOnly && openChannel) {
            query["show_subchannel_messages_only"] = true.toString()
        }
        query.putFilterParams(listParams.messagePayloadFilter)
        query["include_poll_details"] = "true"
        return query
    }

    override fun multiParams(): Map<String, Collection<String>> {
        val multiParams = LinkedHashMap<String, Collection<String>>()
        val customTypes = listParams.getRefinedCustomTypes()
        val senderUserIds = listParams.senderUserIds?.toList()
        // Null entries are dropped before sending; custom types use the key custom_types while
        // senders use sender_ids.
        if (customTypes.isNotEmpty()) multiParams["custom_types"] = customTypes.filterNotNull()
        if (!senderUserIds.isNullOrEmpty()) multiParams["sender_ids"] = senderUserIds.filterNotNull()
        return multiParams
    }

    override fun okHttpType(): ClientProfile {
        return okHttpType
    }

    override fun shouldSign(): Boolean {
        return notBackSync
    }

    override fun requiresSession(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return cacheable
    }

    override fun isSecure(): Boolean {
        return false
    }

}

/*
 * Describes a request for messages missing between two cached ranges of one channel. The URL
 * always uses the group-channel gap template; the channel type only decides whether the
 * open-channel subchannel flag is added. getParams sends list options plus the start, end and
 * count of the previous and next cached windows from GapCheckParams, while multiParams sends
 * sender and custom type lists.
 */
package chat.request

import network.ApiEndpoint
import app.params.GapCheckParams
import app.params.MessageListParams
import app.room.member.User
import app.util.putFilterParams
import app.util.putIfEnabled
import channel.ConversationType
import network.ClientProfile
import requests.ListRequestBase
import responses.UrlEncoder

/**
 * Fetches messages filling the gap in the local cache.
 *
 * The endpoint is always the group-channel gap endpoint.
 */
class MessageGapListRequest(
    val params: MessageListParams,
    private val cache: GapCheckParams,
    private val sender: User?,
) : ListRequestBase {
    override fun user(): User? {
        return sender
    }

    private val url: String

    init {
        // channelUrl is encoded for the path, as the other message requests do.
        url = ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl().format(UrlEncoder.encode(cache.channelUrl))
    }

    override fun getUrl(): String {
        return url
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun getParams(): Map<String, String> {
        // LinkedHashMap keeps parameters in insertion order.
        val query = LinkedHashMap<String, String>()
        query.putFilterParams(params.messagePayloadFilter)
        query["include_poll_details"] = "true"
        query["message_type"] = params.messageType.value
        query["reverse"] = params.reverse.toString()
        if (cache.channelType == ConversationType.OPEN) {
            query["show_subchannel_messages_only"] = params.showSubchannelMessagesOnly.toString()
        }
        // The wildcard is tied to customTypes being null or empty; a non-empty list goes through
        // multiParams instead.
        query.putIfEnabled("custom_types", "*") {
            params.customTypes.isNullOrEmpty()
        }
        query["include_reply_type"] = params.replyType.value
        // Both windows are sent as plain numbers, e.g. prevStartTs 100 and prevEndTs 200 give
        // prev_start_ts=100 and prev_end_ts=200.
        query["prev_start_ts"] = cache.prevStartTs.toString()
        query["prev_end_ts"] = cache.prevEndTs.toString()
        query["prev_cache_count"] = cache.prevCount.toString()
        query["next_start_ts"] = cache.nextStartTs.toString()
        query["next_end_ts"] = cache.nextEndTs.toString()
        query["next_cache_count"] = cache.nextCount.toString()
        return query
    }

    override fun multiParams(): Map<String, Collection<String>> {
        val multiParams = LinkedHashMap<String, Collection<String>>()
        // Null lists are skipped by let; empty ones reach putIfEnabled with a false condition.
        params.senderUserIds?.let { senderUserIds ->
            multiParams.putIfEnabled("sender_user_id", senderUserIds) { senderUserIds.isNotEmpty() }
        }
        params.customTypes?.let { customTypes ->
            multiParams.putIfEnabled("custom_types", customTypes) { customTypes.isNotEmpty() }
        }
        return multiParams
    }

    override fun okHttpType(): ClientProfile {
        return ClientProfile.DEFAULT
    }

    override fun shouldSign(): Boolean {
        return true
    }

    override fun requiresSession(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return true
    }

    override fun isSecure(): Boolean {
        return true
    }

}

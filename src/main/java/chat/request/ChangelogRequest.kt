/*
 * Describes a request for a channel's message changelog: the URL is fixed at construction from the
 * channel type and encoded channel URL, while getParams turns the token-or-timestamp cursor, reply
 * type and payload filter into query parameters. It sends no multi-value params and no user.
 */
package chat.request

import network.ApiEndpoint
import app.alert.ReplyType
import app.room.member.User
import app.util.putFilterParams
import app.util.putIfNotNull
import network.ClientProfile
import filter.MessageListFlags
import requests.ListRequestBase
import responses.Cursor2
import responses.UrlEncoder

/**
 * Fetches a changelog of messages since a given
 * timestamp or token.
 *
 * The endpoint depends on channel type:
 * `openChannel` ? open-channel : group-channel.
 */
class ChangelogRequest(
    openChannel: Boolean,
    channelUrl: String,
    val tokenOrTs: Cursor2<String, Long>,
    val payloadFilter: MessageListFlags,
    val replyType: ReplyType,
) : ListRequestBase {
    private val url: String

    init {
        // The encoded channelUrl fills the single placeholder of the chosen template.
        url =
            if (openChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl().format(UrlEncoder.encode(channelUrl))
            else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl().format(UrlEncoder.encode(channelUrl))
    }

    override fun getUrl(): String {
        return url
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun multiParams(): Map<String, Collection<String>>? {
        return null
    }

    override fun getParams(): Map<String, String> {
        // A HashMap, so parameter order is not preserved.
        val query = HashMap<String, String>()
        // tokenOrTs holds a token.
        if (tokenOrTs is Cursor2.Left) {
            query.putIfNotNull("token", tokenOrTs.value)
        }
        // tokenOrTs holds a timestamp.
        else if (tokenOrTs is Cursor2.Right) {
            // A timestamp cursor such as Right(1700) is sent in decimal form as change_ts=1700.
            query["change_ts"] = tokenOrTs.value.toString()
        }
        query["include_reply_type"] = replyType.value
        query.putFilterParams(payloadFilter)
        // Set after putFilterParams, so this value wins if the filter wrote the same key.
        query["include_poll_details"] = "true"
        return query
    }

    override fun okHttpType(): ClientProfile {
        return ClientProfile.DEFAULT
    }

    override fun user(): User? {
        return null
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
        return false
    }

}

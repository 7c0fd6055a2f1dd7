/*
 * Describes a request that reads one message by id: the URL is built once from the channel type,
 * encoded channel URL and message id, no query parameters or user are attached, and the body is
 * always a freshly converted r_2 with nothing added.
 */
package chat.request

import api.ApiPath
import app.json.toBody
import app.room.member.User
import com.google.gson.JsonObject
import network.ClientProfile
import pn.x_2
import requests.RequestBase
import responses.UrlEncoder

/**
 * Fetches a single message by its ID.
 *
 * The endpoint depends on the channel type:
 * `openChannel` ? open-channel : group-channel.
 */
internal class GetMessageRequest(channelUrl: String, openChannel: Boolean, messageId: Long) : RequestBase {
    override fun user(): User? { return null }

    /**
     * channelUrl precedes openChannel in this constructor, unlike the reaction requests; swapped
     * arguments won't compile because the types differ.
     */
    private val url: String =
        if (openChannel) ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)
        else ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)

    override fun getUrl(): String {
        return url
    }

    override fun getParams(): Map<String, String>? {
        return null
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun multiParams(): Map<String, Collection<String>>? {
        return null
    }

    override fun body(): x_2 {
        return r_2().toBody()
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
        return false
    }

}

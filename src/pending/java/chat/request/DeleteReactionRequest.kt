/*
 * Describes a request that removes a reaction from a message. The URL is formatted once from the
 * channel type, encoded channel URL and message id, and every value the server needs travels in
 * the body rather than in query parameters, which getParams and multiParams leave null.
 */
package chat.request

import api.ApiPath
import app.json.putString
import app.json.toBody
import app.room.member.User
import com.google.gson.JsonObject
import network.ClientProfile
import pn.x_2
import requests.RequestBase
import responses.UrlEncoder

/**
 * Removes a reaction from a chat message.
 *
 * The target endpoint depends on channel type:
 * `openChannel` ? open-channel : group-channel.
 */
internal class DeleteReactionRequest(
    openChannel: Boolean,
    channelUrl: String,
    private val messageId: Long,
    private val reaction: String,
    private val user: User?,
) : RequestBase {
    /**
     * Returns the user given at construction; its userId, possibly null, also supplies the user_id
     * value for the body.
     */
    override fun user(): User? {
        return user
    }

    private val url: String =
        if (openChannel) ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)
        else ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)

    /**
     * A fresh body is built on each call, so updated_at carries System.currentTimeMillis() from
     * the moment body() runs, not from construction.
     */
    override fun body(): x_2? {
        val body = r_2()
        body.A("user_id", user?.userId)
        body.z("msg_id", messageId)
        body.putString("reaction", reaction)
        body.z("updated_at", System.currentTimeMillis())
        return body.toBody()
    }

    override fun getUrl(): String {
        return url
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun okHttpType(): ClientProfile {
        return ClientProfile.DEFAULT
    }

    override fun getParams(): Map<String, String>? {
        return null
    }

    override fun multiParams(): Map<String, Collection<String>>? {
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
        return true
    }

}

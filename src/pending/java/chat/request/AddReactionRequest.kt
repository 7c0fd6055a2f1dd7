package chat.request

import api.ApiPath
import app.json.putString
import app.json.toBody
import app.room.member.User
import com.google.gson.JsonObject
import network.ClientProfile
import pn.x_2
import requests.PushRequest
import responses.UrlEncoder

/**
 * Adds a reaction to a chat message.
 *
 * The target endpoint depends on channel type:
 * `openChannel` ? open-channel : group-channel.
 */
internal class AddReactionRequest(openChannel: Boolean, channelUrl: String, messageId: Long, val reaction: String, val user: User?) :
    PushRequest {
    override fun user(): User? { return user }

    /**
     * Built once at construction. channelUrl is URL-encoded and messageId is inserted as a number.
     * DeleteReactionRequest builds the same path.
     */
    private val url: String =
        if (openChannel) ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)
        else ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(UrlEncoder.encode(channelUrl), messageId)

    override fun getUrl(): String {
        return url
    }

    override fun body(): x_2 {
        // Rebuilt on every call, so each send serializes the current reaction and user.
        val body = r_2()
        body.A("user_id", user?.userId)
        body.putString("reaction", reaction)
        return body.toBody()
    }

    override fun headers(): Map<String, String> {
        return mapOf()
    }

    override fun okHttpType(): ClientProfile {
        return ClientProfile.DEFAULT
    }

    /**
     * Signed, session-bound, cacheable and secure; GetMessageRequest differs by reporting not
     * secure.
     */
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
